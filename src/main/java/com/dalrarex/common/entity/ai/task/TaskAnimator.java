/*
 * Leaf task that starts a named animation on the host on its first tick, then keeps reporting
 * RUNNING until the animation's length in ticks has passed, when it reports SUCCESS. TaskBase
 * supplies the tick counter, which actionTick advances after each onTick call.
 */
package com.dalrarex.common.entity.ai.task;

import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.NodeBase;
import com.dalrarex.common.entity.ai.NodeStatus;

public class TaskAnimator extends TaskBase
{
    private final String animationName;
    private final int duration;

    @Override
    public NodeStatus onTick()
    {
        if (ai.getHost() == null) return NodeStatus.FAILURE;
        // The duration check comes first, so a duration of 0 reports SUCCESS on tick 0 without
        // starting the animation.
        if (tick == duration) return NodeStatus.SUCCESS;
        if (tick > 0) return NodeStatus.RUNNING;
        // tick == 0
        if (ai.getHost().setAnimation(animationName))
            return NodeStatus.RUNNING;
        return NodeStatus.FAILURE;
    }

    public TaskAnimator(String animationName, AIObject ai) {
        super(ai);
        this.animationName = animationName;
        // animation length in seconds, converted to ticks
        duration = (int)(ai.getHost().model.animations.get(animationName).length * 20.0);
    }

    @Override
    public void customInit() {}

    @Override
    public void reset() {}

    public static final String INTERNAL_NAME = "animator";
    @Override
    public String internalName() {
        return INTERNAL_NAME;
    }

    @Override
    public NodeBase copy(AIObject ai) {
        TaskAnimator copy = new TaskAnimator(animationName, ai);
        copy.ai = ai;
        return copy;
    }
}
