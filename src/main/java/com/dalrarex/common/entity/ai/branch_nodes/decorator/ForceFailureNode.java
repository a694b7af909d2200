/*
 * Wraps one child and reports FAILURE to its parent whatever the child finishes with, while
 * passing RUNNING through unchanged. onParentSendInit starts the child, and its outcome arrives
 * later through the onChildReport callbacks, each of which both notifies the parent and returns
 * the final status.
 */
package com.dalrarex.common.entity.ai.branch_nodes.decorator;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;
import com.dalrarex.common.entity.ai.branch_nodes.DecoratorNode;

public class ForceFailureNode extends DecoratorNode {
    @Override
    public NodeStatus onChildReportRUNNING() {
        return NodeStatus.RUNNING;
    }

    @Override
    public NodeStatus onChildReportSUCCESS() {
        reportParent(NodeStatus.FAILURE);
        return NodeStatus.FAILURE;
    }

    @Override
    public NodeStatus onChildReportFAILURE() {
        reportParent(NodeStatus.FAILURE);
        return NodeStatus.FAILURE;
    }

    @Override
    public NodeStatus onParentSendInit() {
        // The node returns RUNNING and waits, because its result only exists once the child
        // reports back.
        executeChild();
        return NodeStatus.RUNNING;
    }


    public ForceFailureNode(AIObject ai) {
        super(ai);
    }

    public static final String INTERNAL_NAME = "forceFailure";

    @Override
    public String internalName() {
        return INTERNAL_NAME;
    }

    @Override
    public NodeBase copy(AIObject ai) {
        ForceFailureNode node = new ForceFailureNode(ai);
        node.child = this.child.copy(ai);
        return node;
    }


}
