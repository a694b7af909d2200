// Stand-in for Minecraft 1.6.4's scaled resolution (obfuscated name awf): the largest scale keeping at least 320x240.
package unnamed;

public class awf
{
    private final int width, height;

    public awf(aul settings, int displayWidth, int displayHeight)
    {
        int s = 1;
        while (displayWidth / (s + 1) >= 320 && displayHeight / (s + 1) >= 240) s++;
        width = (displayWidth + s - 1) / s;
        height = (displayHeight + s - 1) / s;
    }

    /** Scaled width. */
    public int a() { return width; }

    /** Scaled height. */
    public int b() { return height; }
}
