// Stand-in for Minecraft 1.6.4's ItemStack (obfuscated name ye): item id, size, damage, tag.
package unnamed;

import net.minecraft.item.ItemStack;

public class ye extends ItemStack
{
    public int b;
    public final int d;
    private int damage;
    private by tag;

    public ye(yc item)
    {
        this(item, 1);
    }

    public ye(yc item, int size)
    {
        this(item.cv, size, 0);
    }

    public ye(int id, int size, int damage)
    {
        d = id;
        itemID = id;
        b = size;
        this.damage = damage;
    }

    public yc b()
    {
        return yc.g[d];
    }

    public boolean p()
    {
        return tag != null;
    }

    public by q()
    {
        return tag;
    }

    public void d(by tag)
    {
        this.tag = tag;
    }

    public boolean hasTagCompound()
    {
        return p();
    }

    public by getTagCompound()
    {
        return q();
    }

    /** The most items one stack of this item holds. */
    public int e()
    {
        return b().cw;
    }

    public int k()
    {
        return damage;
    }

    /** Same item, damage and tag (the size aside). */
    public boolean sameItem(ye other)
    {
        return d == other.d && damage == other.damage && (p() ? tag.equals(other.tag) : !other.p());
    }

    public ye m()
    {
        ye copy = new ye(d, b, damage);
        if (tag != null) copy.tag = tag.b();
        return copy;
    }

    public ye a(int amount)
    {
        ye part = m();
        part.b = amount;
        b -= amount;
        return part;
    }

    /** Wears the stack; past its last point it breaks and one item is gone. Creative players wear nothing. */
    public void a(int amount, of holder)
    {
        if (b().maxDamage <= 0 || holder instanceof uf && ((uf) holder).bG.d) return;
        damage += amount;
        if (damage > b().maxDamage)
        {
            b = Math.max(0, b - 1);
            damage = 0;
        }
    }

    public static ye a(by tag)
    {
        ye stack = new ye(tag.d("id"), tag.c("Count"), tag.d("Damage"));
        if (tag.b("tag")) stack.tag = tag.l("tag");
        return stack;
    }

    public by b(by out)
    {
        out.a("id", (short) d);
        out.a("Count", (byte) b);
        out.a("Damage", (short) damage);
        if (tag != null) out.a("tag", (cl) tag);
        return out;
    }

    public String toString()
    {
        return b + "x" + b().a() + "@" + damage;
    }
}
