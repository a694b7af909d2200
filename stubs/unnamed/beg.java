// Stand-in for Minecraft 1.6.4's particle (obfuscated name beg): an entity the effect renderer keeps.
package unnamed;

public class beg extends nn
{
    public beg(abw world, double x, double y, double z)
    {
        super(world);
        b(x, y, z);
    }
}
