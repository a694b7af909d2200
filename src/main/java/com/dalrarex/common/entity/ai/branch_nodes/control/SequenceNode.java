/*
 * Runs its children in order while they succeed: the first failure goes straight to the parent as
 * FAILURE, and success of the last child sends SUCCESS up. With two children, child 0 succeeds so
 * child 1 starts; child 1 succeeds, the index reaches 2, goes back to 0, and SUCCESS is reported.
 */
package com.dalrarex.common.entity.ai.branch_nodes.control;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;
import com.dalrarex.common.entity.ai.branch_nodes.ControlNode;

public class SequenceNode extends ControlNode {
    private int currentIdx = 0;
    public static final String INTERNAL_NAME = "sequence";
    public SequenceNode(AIObject ai) {
        super(ai);
    }

    @Override
    public NodeStatus onChildReportRUNNING() {
        return NodeStatus.RUNNING;
    }

    @Override
    public NodeStatus onChildReportSUCCESS() {

        if(++currentIdx>= this.children.size()){

            currentIdx = 0;
            getParent().actionTick(NodeStatus.SUCCESS);
            return NodeStatus.SUCCESS;
        }
        return executeChildNode(currentIdx);
    }

    @Override
    public NodeStatus onChildReportFAILURE() {
        // The index stays on the failed child, so a later INIT retries from it unless reset()
        // runs.
        getParent().actionTick(NodeStatus.FAILURE);
        return NodeStatus.FAILURE;
    }

    @Override
    public NodeStatus onParentSendInit() {
        // An empty sequence reports success at once.
        if(this.children.isEmpty()){
            getParent().actionTick(NodeStatus.SUCCESS);
            return NodeStatus.SUCCESS;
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
        SequenceNode node = new SequenceNode(ai);
        node.children = copyChildren(ai);
        return node;
    }
}
