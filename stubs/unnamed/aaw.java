// Stand-in for Minecraft 1.6.4's enchantment helper (obfuscated name aaw): levels from a stack's "ench" list.
package unnamed;

public class aaw
{
    public static int a(int id, ye stack)
    {
        if (stack == null || !stack.p()) return 0;
        cg list = stack.q().m("ench");
        for (int i = 0; i < list.c(); i++)
        {
            by entry = (by) list.b(i);
            if (entry.d("id") == id) return entry.d("lvl");
        }
        return 0;
    }
}
