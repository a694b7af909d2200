// Stand-in for Minecraft 1.6.4's axis-aligned bounding box (obfuscated name asx).
package unnamed;

public class asx
{
    /**
     * Final here; Minecraft's box fields are public and mutable, and its boxes come from a pool.
     */
    public final double a, b, c, d, e, f;

    public asx(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        a = minX;
        b = minY;
        c = minZ;
        d = maxX;
        e = maxY;
        f = maxZ;
    }

    /** Stretched along a motion vector. */
    public asx a(double x, double y, double z)
    {
        return new asx(a + Math.min(0, x), b + Math.min(0, y), c + Math.min(0, z), d + Math.max(0, x), e + Math.max(0, y), f + Math.max(0, z));
    }

    /** Grown on every side. */
    public asx b(double x, double y, double z)
    {
        return new asx(a - x, b - y, c - z, d + x, e + y, f + z);
    }

    public boolean b(asx o)
    {
        return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f;
    }

    public boolean a(atc p)
    {
        return p.c > a && p.c < d && p.d > b && p.d < e && p.e > c && p.e < f;
    }

    /** Where the segment first enters this box, or null (slab method). */
    public ata a(atc start, atc end)
    {
        double[] from = {start.c, start.d, start.e}, to = {end.c, end.d, end.e};
        double[] min = {a, b, c}, max = {d, e, f};
        double enter = 0, leave = 1;
        for (int i = 0; i < 3; i++)
        {
            double delta = to[i] - from[i];
            if (Math.abs(delta) < 1.0E-9D)
            {
                if (from[i] < min[i] || from[i] > max[i]) return null;
                continue;
            }
            double t1 = (min[i] - from[i]) / delta, t2 = (max[i] - from[i]) / delta;
            enter = Math.max(enter, Math.min(t1, t2));
            leave = Math.min(leave, Math.max(t1, t2));
            if (enter > leave) return null;
        }
        // Side is always 0 here; Minecraft's calculateIntercept gives the face the segment enters
        // through.
        return new ata(0, 0, 0, 0, new atc(from[0] + (to[0] - from[0]) * enter, from[1] + (to[1] - from[1]) * enter, from[2] + (to[2] - from[2]) * enter));
    }
}
