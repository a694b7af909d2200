package com.dalrarex.common.entity.ai.branch_nodes.control;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;
import com.dalrarex.common.entity.ai.branch_nodes.ControlNode;

/**
 * this node will start all the child nodes at the same time<br><br>
 * when its child-node report SUCCESS or FAILURE, will do nothing<br><br>
 * when all child-node finished, if all child report SUCCESS, itself also report SUCCESS,
 * else itself report FAILURE;
 */
public class ParallelNode extends ControlNode {
    /**
     * Counts for the current run. Each start and reset() set them back to zero.
     */
    private int finishAmount = 0;
    private int successAmount = 0;
    public static final String INTERNAL_NAME = "parallel";
    public ParallelNode(AIObject ai) {
        super(ai);
    }

    @Override
    public NodeStatus onChildReportRUNNING() {
        return NodeStatus.RUNNING;
    }

    @Override
    public NodeStatus onChildReportSUCCESS() {
        finishAmount++;
        successAmount++;
        // With 3 children, the third report calls onAllFinished, which gives SUCCESS only if all
        // three succeeded.
        if(finishAmount==this.children.size()){return onAllFinished();}
        return NodeStatus.RUNNING;
    }

    @Override
    public NodeStatus onChildReportFAILURE() {
        finishAmount++;
        if(finishAmount==this.children.size()){return onAllFinished();}
        return NodeStatus.RUNNING;
    }
    private NodeStatus onAllFinished(){
        NodeStatus status = successAmount==this.children.size() ? NodeStatus.SUCCESS : NodeStatus.FAILURE;
        getParent().actionTick(status);
        return status;
    }

    @Override
    public NodeStatus onParentSendInit() {
        // With no children the node succeeds at once and starts nothing.
        if(this.children.isEmpty()){
            return NodeStatus.SUCCESS;
        }
        finishAmount = 0;
        successAmount = 0;
        // Every child starts in this one call. Tasks among them are queued and begin on the next
        // AI tick.
        for(int i = 0;i<this.children.size();i++){
            executeChildNode(i);
        }
        return NodeStatus.RUNNING;
    }

    @Override
    public void reset() {
        super.reset();
        this.finishAmount = 0;
        this.successAmount = 0;
    }
    @Override
    public String internalName() {
        return INTERNAL_NAME;
    }

    @Override
    public NodeBase copy(AIObject ai) {
        ParallelNode node = new ParallelNode(ai);
        node.children = copyChildren(ai);
        return node;
    }
}
