/*
 * Plays one looping animation from a BBModel as GL transforms. launchAnimation picks the animation
 * and resets the clock, onUpdate advances tick, and RCsModelBone.render calls doRender for each
 * bone with that bone's UUID. Each of the three channels is interpolated at tick plus partialTicks
 * and multiplied onto the current GL matrix, so the caller must push and pop around it.
 */
package com.dalrarex.client.model.rc;

import com.dalrarex.common.entity.neo_npc.AnimationController;
import com.dalrarex.common.entity.neo_npc.EntityRCsNPCBase;
import com.dalrarex.util.blockbench.BBModel;
import com.dalrarex.util.blockbench.BBModelAnimation;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class RCsAnimationManager extends AnimationController {
    /**
     * Counter in the same units as keyframe time; it runs from 0 up to just below
     * ceil(maxTickTime).
     */
    public int tick = 0;
    /**
     * Animation length times 20; a length of 1.5 gives 30.0.
     */
    public double maxTickTime;
    public String currentAnimation;
    public BBModel currentModel;
    // 用于指定某动画是否正在播放，未播放时doRender直接返回
    private boolean isPlaying = false;

    /**
     * Needs currentModel and currentAnimation already set; when the model has no animation of that
     * name it returns false without touching tick or isPlaying.
     */
    protected boolean startAnimation() {
        if (!currentModel.animations.containsKey(currentAnimation)) return false;
        tick = 0;
        isPlaying = true;
        maxTickTime = currentModel.animations.get(currentAnimation).length * 20.0;
        return true;

    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean launchAnimation(String animationName, EntityRCsNPCBase npc) {
        // Same name: restarts from tick 0 on the stored currentModel, and npc.model is not read.
        if (animationName.equals(currentAnimation)) {
            startAnimation();
            return true;
        }
        // An unknown name leaves the current animation, model and play state unchanged.
        if (!npc.model.animations.containsKey(animationName)) return false;
        currentAnimation = animationName;
        currentModel = npc.model;
        return startAnimation();
    }

    @Override
    public void onUpdate() {
        // While stopped the counter is frozen. Wrap example: maxTickTime 30.0 cycles tick through
        // 0 to 29, while 30.5 rounds up so tick reaches 30 before going back to 0.
        if (!isPlaying) return;
        // 每次循环调用加一
        tick++;
        // 若时间超过最大时间则从头循环
        if (tick >= Math.ceil(maxTickTime))
            tick = 0;
    }

    /**
     * @param boneUUID     骨骼的UUID
     * @param partialTicks ticks
     * @param scale        部件大小的缩放
     */
    public void doRender(String boneUUID, float partialTicks, float scale) {
        // 若动画未在播放则直接退出
        if (!isPlaying) return;

        // 获取BBModelAnimator用于渲染
        BBModelAnimation.BBModelAnimator animator = currentModel.animations.get(currentAnimation).animators.get(boneUUID);

        // 未找到动画数据就退出
        if (animator == null) return;

        // Order matters: translation is applied first, then rotation, then scale, each multiplied
        // onto the matrix that RCsModelBone.render left at the bone's pivot.
        handleKeyFrameList(animator.positionChannel, partialTicks, scale, EnumKeyFrameType.POSITION);
        handleKeyFrameList(animator.rotationChannel, partialTicks, scale, EnumKeyFrameType.ROTATION);
        handleKeyFrameList(animator.scaleChannel, partialTicks, scale, EnumKeyFrameType.SCALE);
    }


    /**
     * Frames must be sorted by ascending time, since the search below relies on it. An empty
     * channel adds no transform.
     */
    private void handleKeyFrameList(List<BBModelAnimation.KeyFrame> frames, float partialTicks, float scale, EnumKeyFrameType type) {
        if (frames.isEmpty()) return;
        double currentTick = tick;
        currentTick += partialTicks;

        // 找到包含当前tick的两个相邻关键帧的区间用以推算实际数据
        int startFrame = 0;
        int endFrame = 0;
        // At or past the last frame the last value is held; at or before the first frame both
        // indices stay 0, so the first value is held.
        if (currentTick >= frames.get(frames.size() - 1).time) {
            startFrame = frames.size() - 1;
            endFrame = frames.size() - 1;
        } else if (currentTick > frames.get(0).time) {
            // Stops at the first pair whose times enclose currentTick; for 12.4 with frame times
            // 0, 10 and 20 it stops at i = 2, giving frames 1 and 2.
            for (int i = 1; i < frames.size(); i++) {
                double startTime = frames.get(i - 1).time;
                double endTime = frames.get(i).time;
                if (currentTick >= startTime && currentTick <= endTime) {
                    startFrame = i - 1;
                    endFrame = i;
                    break;
                }
            }
        }


        // 若当前tick不在两帧之间（首帧之前或末帧之后）则直接使用单个关键帧
        if (startFrame == endFrame) {
            BBModelAnimation.KeyFrame frame = frames.get(startFrame);
            applyFrame(frame, frame.data_points, scale, type);
        } else {
            double[] data_points = new double[3];
            double[] start_points = frames.get(startFrame).data_points;
            double[] end_points = frames.get(endFrame).data_points;
            double startTime = frames.get(startFrame).time;
            double endTime = frames.get(endFrame).time;
            for (int i = 0; i < 3; i++) {
                double a = start_points[i], b = end_points[i], t0 = startTime, t1 = endTime, t = currentTick;
                // Linear interpolation written as a line through (t0, a) and (t1, b), returning a
                // at t0 and b at t1. With a = 0, b = 90, t0 = 0, t1 = 10 and t = 2.5 the result is
                // 22.5.
                data_points[i] = ((a - b) * t + t0 * b - t1 * a) / (t0 - t1);
            }
            applyFrame(frames.get(endFrame), data_points, scale, type);
        }
    }

    /**
     * Rotation values go to glRotatef as degrees. X and Y rotation and X position are negated.
     * Only position is multiplied by scale; scale keyframes are used as is.
     */
    private void applyFrame(BBModelAnimation.KeyFrame frame, double[] data_points, float scale, EnumKeyFrameType type) {
        switch (type) {
            case SCALE:
                GL11.glScalef((float) data_points[0], (float) data_points[1], (float) data_points[2]);
                break;
            case ROTATION:
                // Rotations are issued Z, then Y, then X, and a zero component issues no call.
                if (data_points[2] != 0) GL11.glRotatef((float) data_points[2], 0f, 0f, 1f);
                if (data_points[1] != 0) GL11.glRotatef((float) -data_points[1], 0f, 1f, 0f);
                if (data_points[0] != 0) GL11.glRotatef((float) -data_points[0], 1f, 0f, 0f);
                break;
            case POSITION:
                GL11.glTranslatef((float) -data_points[0] * scale, (float) data_points[1] * scale, (float) data_points[2] * scale);
        }
    }
}
