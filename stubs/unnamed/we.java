// Stand-in for Minecraft 1.6.4's Slot (obfuscated name we).
package unnamed;

public class we
{
    public final mo f;
    public final int a;
    /** Position in the container. */
    public int g;
    /** Where the GUI draws it. */
    public final int h, i;

    public we(mo inventory, int index, int x, int y)
    {
        f = inventory;
        a = index;
        h = x;
        i = y;
    }

    public ye d()
    {
        return f.a(a);
    }

    public boolean e()
    {
        return d() != null;
    }

    public void c(ye stack)
    {
        f.a(a, stack);
        f();
    }

    public void f()
    {
        f.e();
    }

    public boolean a(uf player)
    {
        return true;
    }

    public boolean a(ye stack)
    {
        return f.b(a, stack);
    }
}
