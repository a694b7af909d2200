// Stand-in for Minecraft 1.6.4's Gui (obfuscated name avk): records textured rectangles.
package unnamed;

public class avk
{
    /** The icons texture. */
    public static final bjo m = new bjo("minecraft", "textures/gui/icons.png");

    /** Draws the w x h region at (u, v) of the bound texture at (x, y). */
    public void b(int x, int y, int u, int v, int w, int h)
    {
        Recorder.log("drawTexturedModalRect " + x + " " + y + " " + u + " " + v + " " + w + " " + h);
    }
}
