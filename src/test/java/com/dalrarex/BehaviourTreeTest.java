package com.dalrarex;

import static com.dalrarex.common.entity.ai.NodeStatus.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dalrarex.common.entity.ai.*;
import com.dalrarex.common.entity.ai.branch_nodes.*;
import com.dalrarex.common.entity.ai.branch_nodes.control.*;
import com.dalrarex.common.entity.ai.task.TaskBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.by;
import unnamed.cg;

class BehaviourTreeTest extends TestHost
{
    static final List<String> log = new ArrayList<String>();
    static int now;

    /** A task that runs for n ticks, then logs "name@tick" and ends with ok. */
    static class T extends TaskBase
    {
        final String name;
        final int n;
        final boolean ok;

        T(AIObject ai, String name, int n, boolean ok)
        {
            super(ai);
            this.name = name;
            this.n = n;
            this.ok = ok;
        }

        public NodeStatus onTick()
        {
            if (tick < n) return RUNNING;
            log.add(name + "@" + now);
            return ok ? SUCCESS : FAILURE;
        }

        public void customInit() {}
        public void reset() {}
        public String internalName() { return "t"; }
        public NodeBase copy(AIObject ai) { return new T(ai, name, n, ok); }
    }

    /** A parent that keeps what its child reports. */
    static class Parent extends BranchNode
    {
        final List<NodeStatus> got = new ArrayList<NodeStatus>();
        Parent() { super(null); }
        public NodeStatus onChildReportRUNNING() { got.add(RUNNING); return RUNNING; }
        public NodeStatus onChildReportSUCCESS() { got.add(SUCCESS); return SUCCESS; }
        public NodeStatus onChildReportFAILURE() { got.add(FAILURE); return FAILURE; }
        public NodeStatus onParentSendInit() { return RUNNING; }
        public void reset() {}
        public void readNBT(by nbt) {}
        public by writeNBT() { return null; }
        public String internalName() { return "parent"; }
        public NodeBase copy(AIObject ai) { return null; }
    }

    static <N extends ControlNode> N node(N n, NodeBase... children)
    {
        for (NodeBase c : children) n.addNode(c);
        return n;
    }

    /** Ticks an AI whose root holds node, and gives the log. */
    static String run(AIObject ai, NodeBase node, int ticks)
    {
        log.clear();
        if (node != null) ai.addNode(node);
        for (now = 1; now <= ticks; now++) ai.onTick();
        return log.toString();
    }

    static by nbt(String type, int max, by child)
    {
        by nbt = new by();
        nbt.a("type", type);
        nbt.a("child", child == null ? new cg() : child);
        if (max > 0) nbt.a("max", max);
        return nbt;
    }

    /** An AI ticks its tree; NBT rebuilds it; copy binds it to a new AI. */
    @Test
    void behaviourTrees()
    {
        AIObject ai = new AIObject(null);
        RandomSelectNode pick = node(new RandomSelectNode(ai), new T(ai, "e", 0, true), new T(ai, "f", 0, true));
        pick.weight = new int[] {0, 5};
        SequenceNode seq = node(new SequenceNode(ai),
                node(new FallbackNode(ai), new T(ai, "a", 0, false), new T(ai, "b", 1, true)),
                node(new ParallelNode(ai), new T(ai, "c", 2, true), new T(ai, "d", 0, true)), pick);
        // each task starts the tick after it is queued; the recursive root starts the sequence again,
        // and the parallel node's second run finishes too
        assertEquals("[a@2, b@4, d@5, c@7, f@8, b@10, d@11, c@13, f@14]", run(ai, seq, 14));

        AIObject original = new AIObject(null);
        original.addNode(node(new SequenceNode(original), new T(original, "g", 0, true), new T(original, "h", 0, true)));
        // sequence[retry 2[reverse[fallback[]]], forceRepeat 3[sequence[]]]
        by tree = nbt("sequence", 0, null);
        tree.m("child").a(nbt("retry", 2, nbt("reverse", 0, nbt("fallback", 0, null))));
        tree.m("child").a(nbt("forceRepeat", 3, nbt("sequence", 0, null)));
        assertAll(() -> {
            NodeBase rebuilt = NodeFactory.createNode(tree);
            assertEquals(tree, rebuilt.writeNBT());
            // run: fallback fails, reverse and retry succeed, forceRepeat succeeds after 3 runs
            Parent parent = new Parent();
            rebuilt.setParent(parent);
            rebuilt.actionTick(INIT);
            assertEquals("[SUCCESS]", parent.got.toString());
        }, () -> assertEquals("[g@2, h@3, g@4]", run(original.copy(null), null, 4), "copied tree runs"));

        // nodes rebuilt from NBT take their AI from the node that starts them; an unknown type is refused
        SequenceNode inner = node((SequenceNode) NodeFactory.createNode(nbt("sequence", 0, null)), new T(null, "i", 0, true));
        assertEquals("[i@2, i@3]", run(new AIObject(null), node((SequenceNode) NodeFactory.createNode(nbt("sequence", 0, null)), inner), 3));
        by unknown = nbt("sequence", 0, null);
        unknown.m("child").a(nbt("nothing", 0, null));
        assertThrows(IllegalArgumentException.class, () -> NodeFactory.createNode(unknown));
    }

    /** Decorators: what each gives its parent for the child's reports. */
    @Test
    void decoratorResults()
    {
        String[] types = {"retry", "retry", "repeat", "repeat", "forceRepeat", "reverse", "reverse", "forceSuccess", "forceFailure"};
        NodeStatus[][] reports = {{FAILURE, FAILURE, FAILURE}, {FAILURE, SUCCESS}, {SUCCESS, SUCCESS, SUCCESS},
                {SUCCESS, FAILURE}, {FAILURE, SUCCESS, FAILURE}, {RUNNING, SUCCESS}, {FAILURE}, {FAILURE}, {SUCCESS}};
        String[] expected = {"[RUNNING, RUNNING, FAILURE] [FAILURE]", "[RUNNING, SUCCESS] [SUCCESS]",
                "[RUNNING, RUNNING, SUCCESS] [SUCCESS]", "[RUNNING, FAILURE] [FAILURE]", "[RUNNING, RUNNING, SUCCESS] [SUCCESS]",
                "[RUNNING, FAILURE] [FAILURE]", "[SUCCESS] [SUCCESS]", "[SUCCESS] [SUCCESS]", "[FAILURE] [FAILURE]"};
        for (int i = 0; i < types.length; i++)
        {
            // max 2 retries / repeats, 3 runs in all for forceRepeat; the child is an empty parallel node
            NodeBase d = NodeFactory.createNode(nbt(types[i], i == 4 ? 3 : 2, nbt("parallel", 0, null)));
            Parent parent = new Parent();
            d.setParent(parent);
            assertEquals(RUNNING, d.actionTick(INIT));
            List<NodeStatus> returned = new ArrayList<NodeStatus>();
            for (NodeStatus s : reports[i]) returned.add(d.actionTick(s));
            assertEquals(expected[i], returned + " " + parent.got, types[i]);
        }
    }

    /** Control nodes: index rules after failure/success, parallel results, zero weights. */
    @Test
    void controlResults()
    {
        AIObject ai = new AIObject(null);
        // a failed sequence resumes at the failed child; C never runs
        assertEquals("[A@2, B@3, B@4, B@5]", run(ai, node(new SequenceNode(ai),
                new T(ai, "A", 0, true), new T(ai, "B", 0, false), new T(ai, "C", 0, true)), 5));
        ai = new AIObject(null);
        // a fallback that succeeded restarts at the child that succeeded
        assertEquals("[A@2, B@3, B@4, B@5]", run(ai, node(new FallbackNode(ai),
                new T(ai, "A", 0, false), new T(ai, "B", 0, true), new T(ai, "C", 0, true)), 5));
        ai = new AIObject(null);
        // parallel: all succeed -> the sequence goes on; one fails (after all finish) -> the fallback goes on
        assertEquals("[y@2, x@4, m@5, y@6, x@8, n@9]", run(ai, node(new SequenceNode(ai),
                node(new ParallelNode(ai), new T(ai, "x", 2, true), new T(ai, "y", 0, true)), new T(ai, "m", 0, true),
                node(new FallbackNode(ai), node(new ParallelNode(ai), new T(ai, "x", 2, false), new T(ai, "y", 0, true)),
                        new T(ai, "n", 0, true))), 9));
        ParallelNode two = node(new ParallelNode(null), new T(null, "x", 0, true), new T(null, "y", 0, true));
        assertEquals(RUNNING, two.actionTick(FAILURE), "one of two failed, the other runs");
        ai = new AIObject(null);
        RandomSelectNode none = node(new RandomSelectNode(ai), new T(ai, "z", 0, true));
        none.weight = new int[] {0};
        assertEquals("[n@2, n@3]", run(ai, node(new FallbackNode(ai), none, new T(ai, "n", 0, true)), 3));
    }
}
