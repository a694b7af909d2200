// Stand-in for Minecraft 1.6.4's EntityPlayer (obfuscated name uf): inventory, item in use, chat, GUIs.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.common.collect.Multimap;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;
import net.minecraft.entity.ai.attributes.AttributeInstance;
import net.minecraft.entity.player.EntityPlayer;

public abstract class uf extends EntityPlayer implements Player, ad
{
    public final ud bn = inventory;
    public final String bu;
    public final ue bG = new ue();
    public int bH;
    public int bZ, ca, cb;
    public boolean sneaking;
    /** The open container; the player's own inventory when no GUI is open. */
    public uy bp;
    /** Chat messages this player received. */
    public final List<String> chat = new ArrayList<String>();

    public uf(abw world, String name)
    {
        super(world);
        bu = name;
    }

    public void b(double x, double y, double z)
    {
        super.b(x, y, z);
        bZ = ls.c(x);
        ca = ls.c(y);
        cb = ls.c(z);
    }

    public void a(String message)
    {
        chat.add(message);
    }

    public ux bI()
    {
        return food;
    }

    public void a(ye stack, int duration)
    {
        if (stack == itemInUse) return;
        itemInUse = stack;
        itemInUseCount = duration;
    }

    /** The player lets go of the use key: the item learns how much use time was left. */
    public void releaseItemInUse()
    {
        if (itemInUse != null) itemInUse.b().a(itemInUse, q, this, itemInUseCount);
        itemInUse = null;
    }

    /** Right click with the held item. */
    public void useHeldItem()
    {
        ye held = aZ();
        if (held == null) return;
        ye result = held.b().a(held, q, this);
        bn.a[bn.c] = result == null || result.b <= 0 ? null : result;
    }

    /** Hits an entity with the held item: attack damage with the item's modifiers, then the item's hit. */
    public boolean attack(nn target)
    {
        ye held = aZ();
        // Minecraft's player attack also adds enchantment damage, critical hits and knockback;
        // here only the attribute value with the held item's modifiers counts.
        AttributeInstance damage = a(tp.e);
        Multimap<String, ot> modifiers = held == null ? null : held.b().h();
        if (modifiers != null) for (ot m : modifiers.get(tp.e.a())) damage.applyModifier(m);
        boolean hit = target.a(nb.a(this), (float) damage.getAttributeValue());
        if (modifiers != null) for (ot m : modifiers.get(tp.e.a())) damage.removeModifier(m);
        if (hit && held != null && target instanceof of)
        {
            held.b().a(held, (of) target, this);
            if (held.b <= 0) bn.a[bn.c] = null;
        }
        return hit;
    }

    public ye aZ()
    {
        return bn.h();
    }

    public ye n(int slot)
    {
        return slot == 0 ? aZ() : bn.b[slot - 1];
    }

    public void c(int slot, ye stack)
    {
        if (slot == 0) bn.a[bn.c] = stack;
        else bn.b[slot - 1] = stack;
    }

    public ye[] ae()
    {
        return bn.b;
    }

    public boolean ah()
    {
        return sneaking;
    }

    public ss b(ye stack)
    {
        // Only builds the item entity; Minecraft's also gives it throw motion and a pickup delay,
        // and spawns it.
        return new ss(q, u, v + f() - 0.3D, w, stack);
    }

    public boolean a(uf other)
    {
        return true;
    }

    public void openGui(Object mod, int id, abw world, int x, int y, int z)
    {
        IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
        if (handler == null) return;
        if (!world.I)
        {
            // Unlike FML, which sends a packet, the server side here opens the client GUI directly
            // and stores the client container's slots in pair.
            bp = (uy) handler.getServerGuiElement(id, this, world, x, y, z);
            atv mc = atv.w();
            if (mc == null || mc.h == null) return;
            mc.h.openGui(mod, id, mc.f, x, y, z);
            if (mc.n instanceof awy) bp.pair = ((awy) mc.n).inventorySlots;
        }
        else
        {
            atv.w().a((awe) handler.getClientGuiElement(id, this, world, x, y, z));
        }
    }

    public void l_()
    {
        if (itemInUse != null)
        {
            if (itemInUse != aZ()) itemInUse = null;
            else if (--itemInUseCount <= 0)
            {
                ye result = itemInUse.b().b(itemInUse, q, this);
                bn.a[bn.c] = result == null || result.b <= 0 ? null : result;
                itemInUse = null;
            }
        }
        super.l_();
        for (int i = 0; i < bn.a.length; i++)
            if (bn.a[i] != null) bn.a[i].b().a(bn.a[i], q, this, i, i == bn.c);
    }
}
