// Stand-in for Minecraft 1.6.4's PotionEffect (obfuscated name nj).
package unnamed;

/**
 * Holds a potion id, ticks left and amplifier.
 */
public class nj
{
    private final int id;
    /** Ticks left. */
    public int b;
    private final int amplifier;

    public nj(int id, int duration, int amplifier)
    {
        this.id = id;
        this.b = duration;
        this.amplifier = amplifier;
    }

    public nj(nj other)
    {
        this(other.id, other.b, other.amplifier);
    }

    public int a()
    {
        return id;
    }

    public int c()
    {
        return amplifier;
    }

    public int getAmplifier()
    {
        return c();
    }
}
