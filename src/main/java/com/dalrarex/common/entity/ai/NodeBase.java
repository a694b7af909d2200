/*
 * Base of every tree node: it holds the shared AIObject and the parent branch to report to, both
 * of which the starting branch sets; subclasses supply ticking, reset, NBT round-trips and
 * copying.
 */
package com.dalrarex.common.entity.ai;

import com.dalrarex.common.entity.ai.branch_nodes.BranchNode;

import unnamed.by;

public abstract class NodeBase {
    public AIObject ai;
    private BranchNode parent;
    public BranchNode getParent(){
        return this.parent;
    }
    public void setParent(BranchNode node){
        this.parent = node;
    }
    public abstract NodeStatus actionTick(NodeStatus status);
    public abstract void reset();
    public abstract void readNBT(by nbt);
    public abstract by writeNBT();
    public abstract String internalName();
    public abstract NodeBase copy(AIObject ai);
    public NodeBase(AIObject ai){
        this.ai = ai;
    }
}
