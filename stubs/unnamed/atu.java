// Stand-in for Minecraft 1.6.4's GL allocation helper (obfuscated name atu).
package unnamed;

import org.lwjgl.opengl.GL11;

public class atu
{
    /** First of n new display list ids. */
    public static int a(int n)
    {
        return GL11.glGenLists(n);
    }
}
