// Stand-in for Minecraft 1.6.4's Block (obfuscated name aqz): every set block is a plain solid cube.
package unnamed;

public class aqz
{
    public static final aqz[] s = new aqz[4096];
    public static final aqz stone = new aqz(1);

    public final int id;

    public aqz(int id)
    {
        this.id = id;
        s[id] = this;
    }

    public void a(abw world, int x, int y, int z) {}

    public asx b(abw world, int x, int y, int z)
    {
        return new asx(x, y, z, x + 1, y + 1, z + 1);
    }

    public void a(abw world, int x, int y, int z, nn entity) {}
}
