// Stand-in for Minecraft 1.6.4's Item (obfuscated name yc): the item list by id and the hooks items override.
package unnamed;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

public class yc
{
    public static final yc[] g = new yc[32000];
    public static final yc n = new yc(6).b("arrow");
    /** Id of the attack damage modifier items give. */
    public static final UUID e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final Random f = new Random();

    public final int cv;
    public final int itemID;
    public int cw = 64;
    public ms cz;
    public int maxDamage;
    public ww tab;
    private String name = "";

    public yc(int id)
    {
        cv = itemID = 256 + id;
        // An id already taken is overwritten silently in this stub, while Minecraft's Item
        // constructor first prints a conflict message.
        g[cv] = this;
    }

    public yc a(ww tab)
    {
        this.tab = tab;
        return this;
    }

    public yc b(String name)
    {
        this.name = name;
        return this;
    }

    public yc d(int size)
    {
        cw = size;
        return this;
    }

    public yc e(int damage)
    {
        maxDamage = damage;
        return this;
    }

    public String a()
    {
        return "item." + name;
    }

    public void a(ye stack, uf player, List list, boolean advanced) {}

    public void a(ye stack, abw world, nn holder, int slot, boolean selected) {}

    public void a(mt register)
    {
        // Registers the icon under the item's name here; Minecraft's Item uses its separately set
        // texture name instead.
        cz = register.a(name);
    }

    public ms h(ye stack)
    {
        return cz;
    }

    public boolean a(ye stack, of target, of attacker)
    {
        return false;
    }

    public boolean n_()
    {
        return false;
    }

    public zj c_(ye stack)
    {
        return zj.a;
    }

    public int d_(ye stack)
    {
        return 0;
    }

    public ye a(ye stack, abw world, uf player)
    {
        return stack;
    }

    public void a(ye stack, abw world, uf player, int timeLeft) {}

    public ye b(ye stack, abw world, uf player)
    {
        return stack;
    }

    public Multimap<String, ot> h()
    {
        return HashMultimap.create();
    }
}
