/*
 * Shared base of branches with an ordered child list: it starts a child by index, resets, copies
 * and saves all children, and rebuilds them from NBT through NodeFactory. Subclasses keep their
 * own position and choose which index to start.
 */
package com.dalrarex.common.entity.ai.branch_nodes;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeFactory;
import com.dalrarex.common.entity.ai.NodeStatus;
import com.dalrarex.common.entity.ai.task.TaskBase;

import java.util.LinkedList;
import java.util.List;

import unnamed.by;
import unnamed.cg;

public abstract class ControlNode extends BranchNode {
    protected List<NodeBase> children;
    public ControlNode(AIObject ai) {
        super(ai);

    }

    @Override
    public void reset() {
        for(NodeBase node : children){
            node.reset();
        }
    }

    /**
     * Always returns RUNNING. A non-task child gets INIT at once, so it may finish and report back
     * to this node before this call returns; a task only runs from the AI's next tick.
     */
    protected NodeStatus executeChildNode(int idx){
        NodeBase childNode = children.get(idx);
        // Children rebuilt from NBT or copied have no parent or AI yet; the one starting them
        // gives them both.
        childNode.setParent(this);
        childNode.ai = ai;
        if(childNode instanceof TaskBase){
            ai.addTask((TaskBase) childNode);
        }else {
            childNode.actionTick(NodeStatus.INIT);
        }
        return NodeStatus.RUNNING;
    }

    @Override
    public by writeNBT() {
        by nbt = new by();
        cg childList = new cg();
        for(NodeBase node : children){
            childList.a(node.writeNBT());
        }
        nbt.a("type",internalName());
        nbt.a("child",childList);
        return nbt;
    }

    @Override
    public void readNBT(by nbt) {
        assert nbt.i("type").equals(internalName());
        cg childList = nbt.m("child");
        // Saved children are appended to any already in the list rather than replacing them.
        if(children==null){children = new LinkedList<>();}
        for (int i = 0; i < childList.c(); i++) {
            by childNBT = (by) childList.b(i);
            children.add(NodeFactory.createNode(childNBT.i("type"),childNBT));
        }
    }
    protected List<NodeBase> copyChildren(AIObject ai){
        List<NodeBase> copy = new LinkedList<>();
        // Each child copies itself and its own subtree into the given AI, so the result shares no
        // nodes with this tree.
        for(NodeBase node : this.children){
            copy.add(node.copy(ai));
        }
        return copy;
    }
    public void addNode(NodeBase node){
        if(children==null){children = new LinkedList<>();}
        this.children.add(node);
        node.setParent(this);
        node.ai = this.ai;
    }

}
