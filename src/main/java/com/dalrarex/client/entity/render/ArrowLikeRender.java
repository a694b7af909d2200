package com.dalrarex.client.entity.render;

import com.dalrarex.common.entity.projectiles.EntityBulletGeneral;

import org.lwjgl.opengl.GL11;

import unnamed.bfq;
import unnamed.bgm;
import unnamed.bjo;
import unnamed.nn;

/**
 * Draws a bullet as an arrow: two crossed shaft quads along its flight and a fletching quad at
 * the back, from the vanilla arrow texture.
 */
public class ArrowLikeRender extends bgm {

    private static final bjo TEXTURE = new bjo("minecraft", "textures/entity/arrow.png");

    /**
     * Shaft, half width and fletching position in model units; 0.05 scales the 16-unit shaft to
     * 0.8 blocks.
     */
    private static final float LENGTH = 8.0F, WIDTH = 2.0F, BACK = -7.0F, SCALE = 0.05F;

    public void renderArrow(EntityBulletGeneral bullet, double x, double y, double z, float yaw, float partialTicks)
    {
        b(bullet);
        GL11.glPushMatrix();
        GL11.glEnable(32826);
        // GL_CULL_FACE is off so both sides of each quad show.
        GL11.glDisable(2884);
        GL11.glTranslatef((float)x, (float)y, (float)z);
        // The yaw turns +z to the flight heading (A is atan2 of x and z motion), then the
        // interpolated pitch tilts it up by B.
        GL11.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-(bullet.D + (bullet.B - bullet.D) * partialTicks), 1.0F, 0.0F, 0.0F);
        GL11.glScalef(SCALE, SCALE, SCALE);

        bfq tessellator = bfq.a;
        // shaft, flat and upright; the tip is at +z
        quad(tessellator, 0, 1, 0, new float[] {
                -WIDTH, 0, -LENGTH, 0.0F, 0.0F, WIDTH, 0, -LENGTH, 0.0F, 0.15625F,
                WIDTH, 0, LENGTH, 0.5F, 0.15625F, -WIDTH, 0, LENGTH, 0.5F, 0.0F});
        quad(tessellator, 1, 0, 0, new float[] {
                0, -WIDTH, -LENGTH, 0.0F, 0.0F, 0, WIDTH, -LENGTH, 0.0F, 0.15625F,
                0, WIDTH, LENGTH, 0.5F, 0.15625F, 0, -WIDTH, LENGTH, 0.5F, 0.0F});
        // fletching
        quad(tessellator, 0, 0, -1, new float[] {
                -WIDTH, -WIDTH, BACK, 0.0F, 0.15625F, WIDTH, -WIDTH, BACK, 0.15625F, 0.15625F,
                WIDTH, WIDTH, BACK, 0.15625F, 0.3125F, -WIDTH, WIDTH, BACK, 0.0F, 0.3125F});

        GL11.glEnable(2884);
        GL11.glDisable(32826);
        GL11.glPopMatrix();
    }

    /**
     * One quad; v holds x, y, z, u, v for each of the four corners.
     */
    private static void quad(bfq tessellator, float nx, float ny, float nz, float[] v)
    {
        tessellator.b();
        tessellator.b(nx, ny, nz);
        for (int i = 0; i < 20; i += 5)
            tessellator.a(v[i], v[i + 1], v[i + 2], v[i + 3], v[i + 4]);
        tessellator.a();
    }

    public void a(nn entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.renderArrow((EntityBulletGeneral)entity, x, y, z, yaw, partialTicks);
    }

    protected bjo a(nn entity)
    {
        return TEXTURE;
    }
}
