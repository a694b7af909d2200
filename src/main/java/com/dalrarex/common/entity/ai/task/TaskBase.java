/*
 * Base for leaf tasks: actionTick runs the subclass's onTick with the current tick and then
 * advances the counter, so the first onTick sees 0. init rewinds tick and lets the subclass set
 * up, so it must be called before each run.
 */
package com.dalrarex.common.entity.ai.task;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;

import unnamed.by;

public abstract class TaskBase extends NodeBase
{
    // Tick starts from ZERO

    public TaskBase( AIObject ai) {
        super(ai);
    }

    @Override
    public by writeNBT() {
        by nbt = new by();
        nbt.a("type", internalName());
        return nbt;
    }

    @Override
    public void readNBT(by nbt) {
        // The type check only runs when Java assertions are enabled.
        assert nbt.i("type").equals(internalName());
    }

    @Override
    public NodeStatus actionTick(NodeStatus status) {
        NodeStatus tmp = onTick();
        tick++;
        return tmp;
    }

    public abstract NodeStatus onTick();

    protected int tick = 0;



    public void init() {
        tick = 0;
        customInit();
    }
    public abstract void customInit();
}
