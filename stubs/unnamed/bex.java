// Stand-in for Minecraft 1.6.4's client player (obfuscated name bex).
package unnamed;

public class bex extends uf
{
    public bex(abw world, String name)
    {
        super(world, name);
    }
}
