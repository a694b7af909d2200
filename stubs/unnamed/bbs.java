// Stand-in for Minecraft 1.6.4's textured quad (obfuscated name bbs): four vertices, drawn through the tessellator.
package unnamed;

public class bbs
{
    public bcf[] a;

    public bbs(bcf[] vertices)
    {
        this.a = vertices;
    }

    /** Maps the texture rectangle (u1, v1)-(u2, v2) of a texW x texH texture onto the four vertices. */
    public bbs(bcf[] v, int u1, int v1, int u2, int v2, float texW, float texH)
    {
        this(v);
        v[0] = v[0].a(u2 / texW, v1 / texH);
        v[1] = v[1].a(u1 / texW, v1 / texH);
        v[2] = v[2].a(u1 / texW, v2 / texH);
        v[3] = v[3].a(u2 / texW, v2 / texH);
    }

    /** Reverses the vertex order (mirroring). */
    public void a()
    {
        bcf[] r = new bcf[a.length];
        for (int i = 0; i < a.length; i++) r[i] = a[a.length - 1 - i];
        a = r;
    }

    /** Draws the quad with positions times scale. */
    public void a(bfq t, float scale)
    {
        atc p0 = a[0].a, p1 = a[1].a, p2 = a[2].a;
        double ax = p0.c - p1.c, ay = p0.d - p1.d, az = p0.e - p1.e;
        double bx = p2.c - p1.c, by = p2.d - p1.d, bz = p2.e - p1.e;
        double nx = by * az - bz * ay, ny = bz * ax - bx * az, nz = bx * ay - by * ax;
        double len = Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (len > 0) { nx /= len; ny /= len; nz /= len; }
        t.b();
        t.b((float) nx, (float) ny, (float) nz);
        for (bcf v : a) t.a(v.a.c * scale, v.a.d * scale, v.a.e * scale, v.b, v.c);
        t.a();
    }
}
