package com.dalrarex.client.entity.render;

import com.dalrarex.common.entity.projectiles.EntityBulletModelItem;

import org.lwjgl.opengl.GL11;

import unnamed.atv;
import unnamed.bgm;
import unnamed.bgw;
import unnamed.bjo;
import unnamed.nn;
import unnamed.yc;
import unnamed.ye;

/**
 * Draws a bullet as the icon of the item whose id is its renderItemID, turned to its heading.
 * Nothing is drawn while the id names no item (0 until the server's value arrives).
 */
public class FlyItemRender extends bgm {

    private final bgw itemRenderer = new bgw();

    public void renderItem(EntityBulletModelItem bullet, double x, double y, double z, float yaw, float partialTicks)
    {
        int id = bullet.renderItemID;
        yc item = id >= 0 && id < yc.g.length ? yc.g[id] : null;
        if (item == null)
            return;
        atv mc = atv.w();
        GL11.glPushMatrix();
        GL11.glEnable(32826);
        GL11.glTranslatef((float)x, (float)y, (float)z);
        GL11.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
        // The icon is 16 units in gui space, whose y runs down: 1/32 makes it half a block and the
        // negative y turns it upright. The item renderer binds the item icons itself.
        GL11.glScalef(0.03125F, -0.03125F, 0.03125F);
        itemRenderer.b(mc.l, mc.J(), new ye(item), -8, -8);
        GL11.glDisable(32826);
        GL11.glPopMatrix();
    }

    public void a(nn entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.renderItem((EntityBulletModelItem)entity, x, y, z, yaw, partialTicks);
    }

    /**
     * Unused: the item renderer binds the texture of the icon it draws.
     */
    protected bjo a(nn entity)
    {
        return null;
    }
}
