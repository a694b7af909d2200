/*
 * Tries its children in order until one succeeds: a success is passed straight to the parent, a
 * failure starts the next child, and failure of the last one sends FAILURE up. For two children,
 * child 0 fails so child 1 starts; child 1 fails, the index reaches 2, goes back to 0 and FAILURE
 * is reported.
 */
package com.dalrarex.common.entity.ai.branch_nodes.control;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;
import com.dalrarex.common.entity.ai.branch_nodes.ControlNode;

public class FallbackNode extends ControlNode {
    private int currentIdx = 0;
    public static final String INTERNAL_NAME = "fallback";
    public FallbackNode(AIObject ai) {
        super(ai);
    }

    @Override
    public NodeStatus onChildReportRUNNING() {
        return NodeStatus.RUNNING;
    }

    @Override
    public NodeStatus onChildReportSUCCESS() {
        // The index is left on the child that succeeded, so a later INIT starts there unless
        // reset() runs.
        getParent().actionTick(NodeStatus.SUCCESS);
        return NodeStatus.SUCCESS;
    }

    @Override
    public NodeStatus onChildReportFAILURE() {
        if(++currentIdx>= this.children.size()){
            currentIdx = 0;
            getParent().actionTick(NodeStatus.FAILURE);
            return NodeStatus.FAILURE;
        }
        return executeChildNode(currentIdx);
    }

    @Override
    public NodeStatus onParentSendInit() {
        if(this.children.isEmpty()){
            getParent().actionTick(NodeStatus.FAILURE);
            return NodeStatus.FAILURE;
        }

        return executeChildNode(this.currentIdx);
    }

    @Override
    public void reset() {
        super.reset();
        this.currentIdx = 0;

    }
    @Override
    public String internalName() {
        return INTERNAL_NAME;
    }

    @Override
    public NodeBase copy(AIObject ai) {
        FallbackNode node = new FallbackNode(ai);
        node.children = copyChildren(ai);
        return node;
    }
}
