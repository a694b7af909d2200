/*
 * Runs its one child a fixed number of times regardless of each run's outcome, then reports
 * SUCCESS to the parent. onParentSendInit zeroes the counter and starts the first run, and every
 * SUCCESS or FAILURE report from the child goes through forceRepeat, which either restarts the
 * child or finishes. repeatCount is loaded by readNBT and carried by copy, while currentCount is
 * run state cleared on init and reset.
 */
package com.dalrarex.common.entity.ai.branch_nodes.decorator;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;
import com.dalrarex.common.entity.ai.branch_nodes.DecoratorNode;

import unnamed.by;

public class ForceRepeatNode extends DecoratorNode
{
    private int currentCount;
    private int repeatCount;

    @Override
    public NodeStatus onChildReportRUNNING()
    {
        return NodeStatus.RUNNING;
    }

    @Override
    public NodeStatus onChildReportSUCCESS()
    {
        return forceRepeat();
    }

    @Override
    public NodeStatus onChildReportFAILURE()
    {
        return forceRepeat();
    }

    /**
     * Counts the run that just ended before comparing, so repeatCount 3 gives exactly three child
     * runs. A repeatCount of 0 or 1 still lets the child run once, because the first run starts in
     * onParentSendInit before any check.
     */
    private NodeStatus forceRepeat() {
        currentCount++;
        if (currentCount >= repeatCount) {
            reportParent(NodeStatus.SUCCESS);
            return NodeStatus.SUCCESS;
        }
        else {
            executeChild();
            return NodeStatus.RUNNING;
        }
    }

    @Override
    public NodeStatus onParentSendInit()
    {
        currentCount = 0;
        executeChild();
        return NodeStatus.RUNNING;
    }

    @Override
    public void reset()
    {
        super.reset();
        currentCount = 0;
    }


    public ForceRepeatNode(AIObject ai) {
        super(ai);
        currentCount = 0;
    }

    public static final String INTERNAL_NAME = "forceRepeat";

    @Override
    public String internalName() {
        return INTERNAL_NAME;
    }

    @Override
    public NodeBase copy(AIObject ai) {
        ForceRepeatNode node = new ForceRepeatNode(ai);
        node.repeatCount = this.repeatCount;
        node.child = this.child.copy(ai);
        return node;
    }

    @Override
    public by writeNBT() {
        by nbt = super.writeNBT();
        nbt.a("max", repeatCount);
        return nbt;
    }

    @Override
    public void readNBT(by nbt) {
        super.readNBT(nbt);
        repeatCount = nbt.e("max");
    }
}
