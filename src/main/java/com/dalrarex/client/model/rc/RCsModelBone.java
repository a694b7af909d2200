/*
 * Turns one BBModel outliner into a node of the render tree holding child bones and boxes. render
 * pushes the GL matrix, moves to the bone's pivot, applies its rest rotation and then the
 * animation for its UUID, moves back, and draws every child inside that same matrix. Children
 * therefore inherit all of it, and the pop restores the state for the next sibling.
 */
package com.dalrarex.client.model.rc;

import com.dalrarex.util.blockbench.BBModelElement;
import com.dalrarex.util.blockbench.BBModelOutliner;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class RCsModelBone implements IRCsRenderObject {
    public float textureWidth, textureHeight;
    private int textureOffsetX, textureOffsetY;
    public float originX, originY, originZ;
    public float offsetX, offsetY, offsetZ;
    public float rotateX, rotateY, rotateZ;
    public boolean mirror;
    public boolean showModel;
    public BBModelOutliner outliner;
    public boolean isHidden;
    public List<IRCsRenderObject> childModels;
    public final String name;
    public RCsModel model;


    /**
     * Creates the list only while it is still null; the constructor already makes one.
     */
    public void addChild(RCsModelBone childBone) {
        if (childModels == null) {
            childModels = new ArrayList<>();
        }
        childModels.add(childBone);
    }

    public RCsModelBone setTextureOffset(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    public void setRotationPoint(float x, float y, float z) {
        this.originX = x;
        this.originY = y;
        this.originZ = z;
    }


    @Override
    @SideOnly(Side.CLIENT)
    public void render(float scale, RCsAnimationManager animation, float partialTicks) {
        GL11.glPushMatrix();
        // Pivot coordinates are in model units, so they are multiplied by scale; rotations are
        // degrees and are not.
        GL11.glTranslatef(originX * scale, originY * scale, originZ * scale);
        if (rotateX != 0) {
            GL11.glRotatef(rotateX, 1.0F, 0.0F, 0.0F);
        }

        if (rotateY != 0) {
            GL11.glRotatef(rotateY, 0.0F, 1.0F, 0.0F);
        }

        if (rotateZ != 0) {
            GL11.glRotatef(rotateZ, 0.0F, 0.0F, 1.0F);
        }

        // The animation runs while still at the pivot, so animated rotation and scale centre on
        // it.
        animation.doRender(outliner.uuid, partialTicks, scale);

        GL11.glTranslatef(-originX * scale, -originY * scale, -originZ * scale);

        renderChildren(scale, animation, partialTicks);
        GL11.glPopMatrix();

    }

    public RCsModelBone setTextureSize(int width, int height) {
        this.textureWidth = width;
        this.textureHeight = height;
        return this;
    }

    private void renderChildren(float scale, RCsAnimationManager animation, float partialTicks) {
        if (childModels == null) {
            return;
        }
        for (IRCsRenderObject obj : childModels) {
            obj.render(scale, animation, partialTicks);
        }
    }

    /**
     * Reads model.textureWidth and textureHeight, so the model must have them set before its bones
     * are built.
     */
    public RCsModelBone(BBModelOutliner bb, RCsModel model) {
        this.name = bb.name;
        this.textureWidth = model.textureWidth;
        this.textureHeight = model.textureHeight;
        this.childModels = new LinkedList<>();
        this.originX = (float) bb.origin[0];
        this.originY = (float) bb.origin[1];
        this.originZ = (float) bb.origin[2];
        this.rotateX = (float) bb.rotation[0];
        this.rotateY = (float) bb.rotation[1];
        this.rotateZ = (float) bb.rotation[2];
        this.outliner = bb;
        // Child bones are added before the element boxes, which fixes the drawing order within
        // childModels. Each child bone recursively builds its own subtree.
        for (BBModelOutliner child : bb.children_outliner) {
            this.childModels.add(new RCsModelBone(child, model));
        }
        for (BBModelElement child : bb.children_element) {
            this.childModels.add(new RCsModelElement(this, child));
        }
    }
}
