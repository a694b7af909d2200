/*
 * Reruns its one child after each success and stops at the first failure, passing that FAILURE to
 * the parent. currentCount is cleared on init and reset, and repeatCount is loaded by readNBT and
 * carried by copy.
 */
package com.dalrarex.common.entity.ai.branch_nodes.decorator;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;
import com.dalrarex.common.entity.ai.branch_nodes.DecoratorNode;

import unnamed.by;

public class RepeatNode extends DecoratorNode {
    private int currentCount;
    private int repeatCount;

    @Override
    public NodeStatus onChildReportRUNNING() {
        return NodeStatus.RUNNING;
    }

    @Override
    public NodeStatus onChildReportSUCCESS() {
        // The check comes before the increment and the first run is not counted, so the child must
        // succeed repeatCount + 1 times: with repeatCount 2, the count goes 0 to 1 to 2 on the
        // first two successes, and the third success reports SUCCESS.
        if (currentCount < repeatCount) {
            currentCount++;
            executeChild();
            return NodeStatus.RUNNING;
        }
        reportParent(NodeStatus.SUCCESS);
        return NodeStatus.SUCCESS;
    }

    @Override
    public NodeStatus onChildReportFAILURE() {
        reportParent(NodeStatus.FAILURE);
        return NodeStatus.FAILURE;
    }

    @Override
    public NodeStatus onParentSendInit() {
        currentCount = 0;
        executeChild();
        return NodeStatus.RUNNING;
    }

    @Override
    public void reset() {
        super.reset();
        currentCount = 0;
    }


    public RepeatNode(AIObject ai) {
        super(ai);
        currentCount = 0;
    }

    public static final String INTERNAL_NAME = "repeat";

    @Override
    public String internalName() {
        return INTERNAL_NAME;
    }

    @Override
    public NodeBase copy(AIObject ai) {
        RepeatNode node = new RepeatNode(ai);
        node.repeatCount = this.repeatCount;
        node.child = this.child.copy(ai);
        return node;
    }

    @Override
    public by writeNBT() {
        by nbt = super.writeNBT();
        // Uses the same "max" key that readNBT reads back.
        nbt.a("max", repeatCount);
        return nbt;
    }

    @Override
    public void readNBT(by nbt) {
        super.readNBT(nbt);
        repeatCount = nbt.e("max");
    }
}
