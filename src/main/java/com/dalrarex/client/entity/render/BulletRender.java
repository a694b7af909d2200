/*
 * Draws bullets: the entity-level a casts the entity to EntityBulletGeneral and passes it to
 * renderBullet, which transforms a pushed matrix and draws the one static BulletModel shared by
 * every BulletRender.
 */
package com.dalrarex.client.entity.render;

import com.dalrarex.client.entity.model.BulletModel;
import com.dalrarex.common.entity.projectiles.EntityBulletGeneral;

import org.lwjgl.opengl.GL11;

import unnamed.bbo;
import unnamed.bgm;
import unnamed.bjo;
import unnamed.nn;

public class BulletRender extends bgm {

    public static bbo model = new BulletModel();

    private static final bjo TEXTURE = new bjo("dalrarex", "textures/entity/bullet.png");

    public void renderBullet(EntityBulletGeneral bullet, double x, double y, double z, float yaw, float partialTicks)
    {
        b(bullet);
        GL11.glPushMatrix();
        GL11.glEnable(32826);
        GL11.glTranslatef((float)x, (float)y, (float)z);
        GL11.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
        // Pitch blends from D toward B by partialTicks and is subtracted from 90; for example
        // D=10, B=20 and partialTicks=0.5 give 90-15=75 degrees.
        GL11.glRotatef(90.0F - bullet.D - (bullet.B - bullet.D) * partialTicks, 1.0F, 0.0F, 0.0F);
        // 0.0625 is 1/16, given as the scale argument.
        model.a(bullet, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
        GL11.glDisable(32826);
        GL11.glPopMatrix();
    }



    public void a(nn entity, double x, double y, double z, float yaw, float partialTicks)
    {
        // A non-EntityBulletGeneral entity makes this cast throw ClassCastException.
        this.renderBullet((EntityBulletGeneral)entity, x, y, z, yaw, partialTicks);
    }

    protected bjo a(nn entity)
    {
        return TEXTURE;
    }
}
