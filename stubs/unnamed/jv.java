// Stand-in for Minecraft 1.6.4's server player (obfuscated name jv).
package unnamed;

public class jv extends uf
{
    public jv(abw world, String name)
    {
        super(world, name);
    }
}
