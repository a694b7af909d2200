/*
 * Inverts its one child's outcome: a child SUCCESS becomes FAILURE for the parent and a FAILURE
 * becomes SUCCESS, while RUNNING passes through. onParentSendInit starts the child, and the
 * inverted status is both sent by reportParent and returned from the callback.
 */
package com.dalrarex.common.entity.ai.branch_nodes.decorator;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;
import com.dalrarex.common.entity.ai.branch_nodes.DecoratorNode;

public class ReverseNode extends DecoratorNode {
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
        reportParent(NodeStatus.SUCCESS);
        return NodeStatus.SUCCESS;
    }

    @Override
    public NodeStatus onParentSendInit() {
        if (child == null) {
            return NodeStatus.SUCCESS; // Reversing a null node should succeed
        }
        executeChild();
        return NodeStatus.RUNNING;
    }


    public ReverseNode(AIObject ai) {
        super(ai);
    }

    public static final String INTERNAL_NAME = "reverse";

    @Override
    public String internalName() {
        return INTERNAL_NAME;
    }

    @Override
    public NodeBase copy(AIObject ai) {
        ReverseNode node = new ReverseNode(ai);
        // A missing child is kept as null rather than copied, which matches the child-less path in
        // onParentSendInit.
        node.child = this.child == null ? null : this.child.copy(ai);
        return node;
    }
}
