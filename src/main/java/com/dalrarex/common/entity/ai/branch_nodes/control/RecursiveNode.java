/*
 * Runs its children in a loop forever, starting the next one whatever the previous one reported,
 * and never reports to its parent, which is why AIObject can use it as a root without a parent.
 * With three children, a report from child 2 gives (2+1)%3 = 0, so child 0 starts again.
 */
package com.dalrarex.common.entity.ai.branch_nodes.control;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;
import com.dalrarex.common.entity.ai.branch_nodes.ControlNode;

public class RecursiveNode extends ControlNode {
    private int currentIdx = 0;
    public static final String INTERNAL_NAME = "recursive";
    public RecursiveNode(AIObject ai) {
        super(ai);
    }

    @Override
    public NodeStatus onChildReportRUNNING() {
        return NodeStatus.RUNNING;
    }

    @Override
    public NodeStatus onChildReportSUCCESS() {
        this.currentIdx = (this.currentIdx+1) % this.children.size();
        return executeChildNode(this.currentIdx);
    }

    @Override
    public NodeStatus onChildReportFAILURE() {
        this.currentIdx = (this.currentIdx+1) % this.children.size();
        return executeChildNode(this.currentIdx);
    }

    @Override
    public NodeStatus onParentSendInit() {
        if(this.children.isEmpty()){
            // With no children the modulo steps above would divide by zero, so a start fails here
            // first.
            throw new RuntimeException("Recursive Node must has at least one child");
        }
        // Each start begins at the first child.
        this.currentIdx = 0;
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
        RecursiveNode node = new RecursiveNode(ai);
        node.children = copyChildren(ai);
        return node;
    }
}
