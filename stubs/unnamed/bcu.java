// Stand-in for Minecraft 1.6.4's model renderer (obfuscated name bcu): boxes around a rotation point, drawn through the tessellator.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class bcu
{
    /** Texture width and height. */
    public float a = 64, b = 32;
    /** Rotation point. */
    public float c, d, e;
    /** Rotation angles about x, y, z in radians. */
    public float f, g, h;
    /** Boxes. */
    public List<bcp> l = new ArrayList<bcp>();
    /** Texture offset of the next box. */
    public int textureOffsetX, textureOffsetY;

    public bcu(bbo model, int textureOffsetX, int textureOffsetY)
    {
        this.a = model.t;
        this.b = model.u;
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
    }

    /** Adds a dx x dy x dz box at (x, y, z). */
    public bcu a(float x, float y, float z, int dx, int dy, int dz)
    {
        l.add(new bcp(this, textureOffsetX, textureOffsetY, x, y, z, dx, dy, dz, 0.0F));
        return this;
    }

    /** Sets the rotation point. */
    public void a(float x, float y, float z)
    {
        c = x;
        d = y;
        e = z;
    }

    /** Draws the boxes: moved to the rotation point, turned z, y, x, sizes times scale. */
    public void a(float scale)
    {
        GL11.glPushMatrix();
        GL11.glTranslatef(c * scale, d * scale, e * scale);
        if (h != 0) GL11.glRotatef((float) Math.toDegrees(h), 0.0F, 0.0F, 1.0F);
        if (g != 0) GL11.glRotatef((float) Math.toDegrees(g), 0.0F, 1.0F, 0.0F);
        if (f != 0) GL11.glRotatef((float) Math.toDegrees(f), 1.0F, 0.0F, 0.0F);
        for (bcp box : l) box.a(bfq.a, scale);
        GL11.glPopMatrix();
    }
}
