/*
 * Gives its one child further attempts after failures and reports SUCCESS as soon as any attempt
 * succeeds. onParentSendInit clears the attempt counter and starts the first attempt, and failures
 * come back through onChildReportFAILURE, which either restarts the child or gives up with
 * FAILURE.
 */
package com.dalrarex.common.entity.ai.branch_nodes.decorator;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;
import com.dalrarex.common.entity.ai.branch_nodes.DecoratorNode;

import unnamed.by;

public class RetryNode extends DecoratorNode {
    /**
     * Number of extra attempts allowed after the first one, loaded by readNBT under "max" and
     * carried over by copy.
     */
    private int maxRetryTimes;
    private int currentTryTimes;

    @Override
    public NodeStatus onChildReportRUNNING() {
        return NodeStatus.RUNNING;
    }

    @Override
    public NodeStatus onChildReportSUCCESS() {
        reportParent(NodeStatus.SUCCESS);
        return NodeStatus.SUCCESS;
    }

    @Override
    public NodeStatus onChildReportFAILURE() {
        // The first attempt is not counted, so maxRetryTimes 2 allows three attempts in all.
        // Failures move currentTryTimes from 0 to 1 to 2, and the third failure reports FAILURE; a
        // value of 0 means no retry.
        if (currentTryTimes < maxRetryTimes) {
            currentTryTimes++;
            executeChild();
            return NodeStatus.RUNNING;
        }
        reportParent(NodeStatus.FAILURE);
        return NodeStatus.FAILURE;
    }

    @Override
    public NodeStatus onParentSendInit() {
        currentTryTimes = 0;
        executeChild();
        return NodeStatus.RUNNING;
    }

    @Override
    public void reset() {
        super.reset();
        currentTryTimes = 0;
    }


    public RetryNode(AIObject ai) {
        super(ai);
        currentTryTimes = 0;
    }

    public static final String INTERNAL_NAME = "retry";

    @Override
    public String internalName() {
        return INTERNAL_NAME;
    }

    @Override
    public NodeBase copy(AIObject ai) {
        RetryNode node = new RetryNode(ai);
        node.child = this.child.copy(ai);
        node.maxRetryTimes = this.maxRetryTimes;
        return node;
    }

    @Override
    public by writeNBT() {
        by nbt = super.writeNBT();
        nbt.a("max", maxRetryTimes);
        return nbt;
    }

    @Override
    public void readNBT(by nbt) {
        super.readNBT(nbt);
        maxRetryTimes = nbt.e("max");
    }
}
