// Stand-in for Minecraft 1.6.4's string translator (obfuscated name bu): same table as bkb.
package unnamed;

public class bu
{
    public static String a(String key)
    {
        return bkb.a(key);
    }
}
