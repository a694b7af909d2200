// Stand-in for Minecraft 1.6.4's model box (obfuscated name bcp): eight corners and six textured faces.
package unnamed;

public class bcp
{
    public bcf[] h;
    public bbs[] i;

    /** A dx x dy x dz box at (x, y, z) grown by s on every side, textured from (tu, tv) of the renderer's texture. */
    public bcp(bcu r, int tu, int tv, float x, float y, float z, int dx, int dy, int dz, float s)
    {
        float x2 = x + dx + s, y2 = y + dy + s, z2 = z + dz + s;
        x -= s;
        y -= s;
        z -= s;
        bcf v1 = new bcf(x, y, z, 0, 0), v2 = new bcf(x2, y, z, 0, 8), v3 = new bcf(x2, y2, z, 8, 8), v4 = new bcf(x, y2, z, 8, 0);
        bcf v5 = new bcf(x, y, z2, 0, 0), v6 = new bcf(x2, y, z2, 0, 8), v7 = new bcf(x2, y2, z2, 8, 8), v8 = new bcf(x, y2, z2, 8, 0);
        h = new bcf[] { v1, v2, v3, v4, v5, v6, v7, v8 };
        float tw = r.a, th = r.b;
        i = new bbs[] {
            new bbs(new bcf[] { v6, v2, v3, v7 }, tu + dz + dx, tv + dz, tu + dz + dx + dz, tv + dz + dy, tw, th),
            new bbs(new bcf[] { v1, v5, v8, v4 }, tu, tv + dz, tu + dz, tv + dz + dy, tw, th),
            new bbs(new bcf[] { v6, v5, v1, v2 }, tu + dz, tv, tu + dz + dx, tv + dz, tw, th),
            new bbs(new bcf[] { v3, v4, v8, v7 }, tu + dz + dx, tv + dz, tu + dz + dx + dx, tv, tw, th),
            new bbs(new bcf[] { v2, v1, v4, v3 }, tu + dz, tv + dz, tu + dz + dx, tv + dz + dy, tw, th),
            new bbs(new bcf[] { v5, v6, v7, v8 }, tu + dz + dx + dz, tv + dz, tu + dz + dx + dz + dx, tv + dz + dy, tw, th) };
    }

    /** Draws the faces. */
    public void a(bfq t, float scale)
    {
        for (bbs q : i) q.a(t, scale);
    }
}
