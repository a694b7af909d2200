// Stand-in for Minecraft 1.6.4's ray trace hit (obfuscated name ata): a block or an entity.
package unnamed;

public class ata
{
    public int b, c, d, e;
    public atc f;
    public nn g;

    public ata(int x, int y, int z, int side, atc hit)
    {
        b = x;
        c = y;
        d = z;
        e = side;
        f = hit;
    }

    public ata(nn entity)
    {
        g = entity;
        f = new atc(entity.u, entity.v, entity.w);
    }
}
