// Stand-in for Minecraft 1.6.4's render helper (obfuscated name att): item lighting on and off.
package unnamed;

import org.lwjgl.opengl.GL11;

public class att
{
    /** Lighting off. */
    public static void a()
    {
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    /** Lighting on for items drawn in a GUI. */
    public static void c()
    {
        GL11.glEnable(GL11.GL_LIGHTING);
    }
}
