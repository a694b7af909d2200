package com.dalrarex.common.entity.ai.branch_nodes;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeFactory;
import com.dalrarex.common.entity.ai.NodeStatus;
import com.dalrarex.common.entity.ai.task.TaskBase;

import unnamed.by;

/**
 * Branch that wraps exactly one child.
 */
public abstract class DecoratorNode extends BranchNode {
    protected NodeBase child;
    public DecoratorNode(AIObject ai) {
        super(ai);
    }

    @Override
    public void reset() {
        this.child.reset();
    }
    /**
     * Same start rule as ControlNode: the child learns its parent and AI, a task is queued for the
     * next tick, and any other node gets INIT at once.
     */
    protected void executeChild(){
        this.child.setParent(this);
        this.child.ai = ai;
        if(this.child instanceof TaskBase){
            ai.addTask((TaskBase) child);
        }else{
            child.actionTick(NodeStatus.INIT);
        }
    }
    /**
     * Requires a parent; the root has none.
     */
    protected void reportParent(NodeStatus status){
        getParent().actionTick(status);
    }

    @Override
    public by writeNBT() {
        by nbt = new by();
        nbt.a("type",internalName());
        nbt.a("child",this.child.writeNBT());
        return nbt;
    }

    /**
     * The child is rebuilt from the nested "child" compound that writeNBT stores.
     */
    @Override
    public void readNBT(by nbt) {
        assert nbt.i("type").equals(internalName());
        this.child = NodeFactory.createNode(nbt.l("child"));
    }
}
