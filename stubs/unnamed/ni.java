// Stand-in for Minecraft 1.6.4's Potion (obfuscated name ni): potions by id.
package unnamed;

public class ni
{
    public static final ni[] a = new ni[64];
    public static final ni c = new ni(1, false, 8171462).b("potion.moveSpeed");
    public static final ni d = new ni(2, true, 5926017).b("potion.moveSlowdown");
    public static final ni m = new ni(11, false, 10044730).b("potion.resistance");
    public static final ni s = new ni(17, true, 5797459).b("potion.hunger");

    public final int H;
    private String name = "";

    public ni(int id, boolean bad, int color)
    {
        a[id] = this;
        H = id;
    }

    public ni b(String name)
    {
        this.name = name;
        return this;
    }

    public String a()
    {
        return name;
    }

    /** Icon position: the stand-in draws no potion icons. */
    public ni b(int x, int y)
    {
        return this;
    }
}
