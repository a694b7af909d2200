/*
 * Wraps one RCsModelBox with its own rest rotation about a pivot. The box geometry is compiled
 * into a GL display list on the first render and replayed by every render after that. The rotation
 * is applied around the pivot only when some angle is non-zero.
 */
package com.dalrarex.client.model.rc;

import com.dalrarex.util.blockbench.BBModelElement;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import unnamed.atu;
import unnamed.bfq;

public class RCsModelElement implements IRCsRenderObject {
    public String name;
    public RCsModelBox box;
    public float rotateX, rotateY, rotateZ;
    public float originX, originY, originZ;
    private boolean compiled = false;
    private int displayList;

    public RCsModelElement(RCsModelBone bone, BBModelElement bb) {
        this.rotateX = (float) bb.rotation[0];
        this.rotateY = (float) bb.rotation[1];
        this.rotateZ = (float) bb.rotation[2];
        this.originX = (float) bb.origin[0];
        this.originY = (float) bb.origin[1];
        this.originZ = (float) bb.origin[2];
        this.name = bb.name;
        this.box = new RCsModelBox(bone, bb);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void render(float scale, RCsAnimationManager animation, float partialTicks) {
        // Compiled once, with the first call's scale. Later calls with a different scale still
        // draw at the first scale.
        if (!compiled) {
            this.compileDisplayList(scale);
        }

        // With all three angles zero no matrix is pushed, so the list is replayed directly under
        // the bone's matrix.
        if (rotateX != 0 || rotateY != 0 || rotateZ != 0) {
            GL11.glPushMatrix();
            // Move to the pivot, rotate X then Y then Z, and move back, so the box turns around
            // originX, originY, originZ rather than around the current origin.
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

            GL11.glTranslatef(-originX * scale, -originY * scale, -originZ * scale);
            GL11.glCallList(this.displayList);
            GL11.glPopMatrix();
        } else {
            GL11.glCallList(this.displayList);
        }
    }

    @SideOnly(Side.CLIENT)
    public void compileDisplayList(float scale) {
        this.displayList = atu.a(1);
        // GL_COMPILE
        GL11.glNewList(this.displayList, 4864);
        bfq tessellator = bfq.a;
        this.box.render(tessellator, scale);
        GL11.glEndList();
        // Once this is set, render never recompiles, so later changes to box or to scale do not
        // show.
        this.compiled = true;
    }
}
