// Stand-in for Minecraft 1.6.4's textured vertex (obfuscated name bcf): a position and texture coordinates.
package unnamed;

public class bcf
{
    public atc a;
    public float b, c;

    public bcf(float x, float y, float z, float u, float v)
    {
        this(new atc(x, y, z), u, v);
    }

    public bcf(atc position, float u, float v)
    {
        this.a = position;
        this.b = u;
        this.c = v;
    }

    /** The same position with other texture coordinates. */
    public bcf a(float u, float v)
    {
        return new bcf(a, u, v);
    }
}
