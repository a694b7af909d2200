/*
 * Wraps one child and reports SUCCESS to its parent whether the child succeeds or fails, passing
 * RUNNING through. onParentSendInit starts the child, and the outcome arrives later through the
 * onChildReport callbacks, which notify the parent and return the same status.
 */
package com.dalrarex.common.entity.ai.branch_nodes.decorator;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;
import com.dalrarex.common.entity.ai.branch_nodes.DecoratorNode;

public class ForceSuccessNode extends DecoratorNode {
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
        reportParent(NodeStatus.SUCCESS);
        return NodeStatus.SUCCESS;
    }

    @Override
    public NodeStatus onParentSendInit() {
        // With no child there is nothing to wait for, so the node succeeds at once and does not
        // call reportParent; copy likewise keeps a missing child as null.
        if (child == null) {
            return NodeStatus.SUCCESS;
        }
        executeChild();
        return NodeStatus.RUNNING;
    }


    public ForceSuccessNode(AIObject ai) {
        super(ai);
    }

    public static final String INTERNAL_NAME = "forceSuccess";

    @Override
    public String internalName() {
        return INTERNAL_NAME;
    }

    @Override
    public NodeBase copy(AIObject ai) {
        ForceSuccessNode node = new ForceSuccessNode(ai);
        node.child = this.child == null ? null : this.child.copy(ai);
        return node;
    }


}
