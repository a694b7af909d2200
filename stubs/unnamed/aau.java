// Stand-in for Minecraft 1.6.4's Enchantment (obfuscated name aau).
package unnamed;

public class aau
{
    public static final aau f = new aau(2);

    /** Enchantment id. */
    public final int z;

    public aau(int id)
    {
        z = id;
    }
}
