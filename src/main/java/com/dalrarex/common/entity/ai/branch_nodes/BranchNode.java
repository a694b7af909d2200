/*
 * Routes each actionTick into one of four hooks: INIT means the node is being started, the other
 * statuses are a child reporting back, and the hook's return becomes actionTick's result.
 */
package com.dalrarex.common.entity.ai.branch_nodes;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;

public abstract class BranchNode extends NodeBase {
    public BranchNode(AIObject ai) {
        super(ai);
    }

    @Override
    public NodeStatus actionTick(NodeStatus status) {
        // A null status throws NullPointerException here rather than reaching default.
        switch (status){
            case RUNNING:return onChildReportRUNNING();
            case SUCCESS:return onChildReportSUCCESS();
            case FAILURE:return onChildReportFAILURE();
            case INIT:return onParentSendInit();
            default:return NodeStatus.FAILURE;
        }
    }

    public abstract NodeStatus onChildReportRUNNING();
    public abstract NodeStatus onChildReportSUCCESS();
    public abstract NodeStatus onChildReportFAILURE();
    public abstract NodeStatus onParentSendInit();

}
