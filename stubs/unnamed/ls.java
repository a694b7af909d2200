// Stand-in for Minecraft 1.6.4's MathHelper (obfuscated name ls).
package unnamed;

public class ls
{
    /**
     * Exact Math.sin; Minecraft's uses a coarser lookup table.
     */
    public static float a(float radians)
    {
        return (float) Math.sin(radians);
    }

    public static float b(float radians)
    {
        return (float) Math.cos(radians);
    }

    public static float a(double value)
    {
        return (float) Math.sqrt(value);
    }

    public static int c(double value)
    {
        return (int) Math.floor(value);
    }
}
