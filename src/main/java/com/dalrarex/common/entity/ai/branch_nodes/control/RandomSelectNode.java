package com.dalrarex.common.entity.ai.branch_nodes.control;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;
import com.dalrarex.common.entity.ai.branch_nodes.ControlNode;
import com.dalrarex.util.Tools;

/**
 * a random node, whenever the node start, it will randomly select a node to start.
 * if the node if a <tt>TaskBase</tt>, it will became one of the current Task of the AI.
 * otherwise the selected node will receive a <tt>INIT</tt> singnal.
 * <br><br>If there is no child, it will report SUCCESS to the parent directly. When all weight is zero,it will report FAILURE directly.
 */
public class RandomSelectNode extends ControlNode {
    public static final String INTERNAL_NAME = "random_select";
    /**
     * Parallel to children: weight[i] is child i's share of the draw. copy() shares this array with
     * the copy rather than cloning it.
     */
    public int[] weight;
    /**
     * Sum of weight, computed on first use. 0 means not yet computed, so an all-zero array is
     * summed again on every start.
     */
    private int weightSum = 0;
    public RandomSelectNode(AIObject ai) {
        super(ai);
    }
    @Override
    public String internalName() {
        return INTERNAL_NAME;
    }

    @Override
    public NodeBase copy(AIObject ai) {
        RandomSelectNode node = new RandomSelectNode(ai);
        node.children = copyChildren(ai);
        node.weight = this.weight;
        node.weightSum = this.weightSum;
        return node;
    }

    /**
     * always return RUNNING
     */
    @Override
    public NodeStatus onChildReportRUNNING() {
        return NodeStatus.RUNNING;
    }

    /**
     * always return success
     */
    @Override
    public NodeStatus onChildReportSUCCESS() {
        getParent().actionTick(NodeStatus.SUCCESS);
        return NodeStatus.SUCCESS;
    }

    /**
     * always return FAILURE;
     */
    @Override
    public NodeStatus onChildReportFAILURE() {
        getParent().actionTick(NodeStatus.FAILURE);
        return NodeStatus.FAILURE;
    }

    /**
     * select a child to be executed
     */
    @Override
    public NodeStatus onParentSendInit() {
        if(this.children.isEmpty()){
            getParent().actionTick(NodeStatus.SUCCESS);
            return NodeStatus.SUCCESS;
        }

        // -1 means no child could be picked, from empty or all-zero weights, and it is reported as
        // FAILURE.
        int idx = randomWeightInteger(this.weight,this.weightSum);
        if(idx==-1){
            getParent().actionTick(NodeStatus.FAILURE);
            return NodeStatus.FAILURE;
        }

        return executeChildNode(idx);
    }

    private int randomWeightInteger(int[] weight,int max){
        if(weight.length==0){
            return -1;
        }
        if(weightSum==0){
            for(int i:weight){
                weightSum += i;
            }
        }
        if(weightSum==0){
            return -1;
        }
        // Weights {2, 0, 3} give a sum of 5. r of 0–1 picks child 0, r of 2–4 picks child 2, and
        // the zero-weight child is never picked.
        int r = Tools.random.nextInt(weightSum);
        int cur = 0;
        for(int i = 0;i<weight.length;i++){
            cur += weight[i];
            if(r<cur){
                return i;
            }
        }
        return -1;
    }
}
