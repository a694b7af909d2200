// Stand-in for Minecraft 1.6.4's tessellator (obfuscated name bfq): records what it is asked to draw.
package unnamed;

public class bfq
{
    public static final bfq a = new bfq();

    private int count;

    /** Starts quads. */
    public void b()
    {
        count = 0;
        Recorder.log("tessellator begin quads");
    }

    /** Normal of the next vertices. */
    public void b(float x, float y, float z)
    {
        Recorder.log("tessellator normal " + x + " " + y + " " + z);
    }

    /** A vertex with texture coordinates. */
    public void a(double x, double y, double z, double u, double v)
    {
        count++;
        Recorder.log("tessellator vertex " + (float) x + " " + (float) y + " " + (float) z + " " + (float) u + " " + (float) v);
    }

    /** Draws; returns the number of vertices. */
    public int a()
    {
        int n = count;
        count = 0;
        Recorder.log("tessellator draw " + n);
        return n;
    }
}
