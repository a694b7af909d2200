// Stand-in for Minecraft 1.6.4's item holder class (obfuscated name zl).
package unnamed;

public class zl
{
    /** The saddle item. */
    public static final yc s = new yc(73).b("saddle").d(1);
}
