// Stand-in for Minecraft 1.6.4's Vec3 (obfuscated name atc).
package unnamed;

public class atc
{
    public double c, d, e;

    public atc(double x, double y, double z)
    {
        c = x;
        d = y;
        e = z;
    }

    /** The vector from this point to the other. */
    public atc a(atc other)
    {
        return new atc(other.c - c, other.d - d, other.e - e);
    }

    /** Cross product. */
    public atc c(atc o)
    {
        return new atc(d * o.e - e * o.d, e * o.c - c * o.e, c * o.d - d * o.c);
    }

    public atc a()
    {
        double length = Math.sqrt(c * c + d * d + e * e);
        return length < 1.0E-4D ? new atc(0, 0, 0) : new atc(c / length, d / length, e / length);
    }

    public double d(atc other)
    {
        double x = other.c - c, y = other.d - d, z = other.e - e;
        return Math.sqrt(x * x + y * y + z * z);
    }
}
