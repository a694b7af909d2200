// Stand-in for Minecraft 1.6.4's player inventory (internal name ud): 36 main slots (hotbar 0-8) and 4 armour slots.
package unnamed;

public class ud implements mo
{
    public final ye[] a = new ye[36];
    public final ye[] mainInventory = a;
    public final ye[] b = new ye[4];
    /** The selected hotbar slot. */
    public int c;

    public ye h()
    {
        return a[c];
    }

    /** Puts a stack in the first empty main slot; false when full. */
    public boolean a(ye stack)
    {
        for (int i = 0; i < a.length; i++)
            if (a[i] == null)
            {
                a[i] = stack;
                return true;
            }
        return false;
    }

    public int j_()
    {
        return a.length;
    }

    public ye a(int i)
    {
        return a[i];
    }

    public ye a(int i, int amount)
    {
        if (a[i] == null) return null;
        ye part = a[i].a(Math.min(amount, a[i].b));
        if (a[i].b <= 0) a[i] = null;
        return part;
    }

    public ye a_(int i)
    {
        ye stack = a[i];
        a[i] = null;
        return stack;
    }

    public void a(int i, ye stack)
    {
        a[i] = stack;
    }

    public String b()
    {
        return "container.inventory";
    }

    public boolean c()
    {
        return false;
    }

    public int d()
    {
        return 64;
    }

    public void e() {}

    public boolean a(uf player)
    {
        return true;
    }

    public void k_() {}

    public void g() {}

    public boolean b(int i, ye stack)
    {
        return true;
    }
}
