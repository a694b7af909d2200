// Stand-in for Minecraft 1.6.4's EntityLivingBase (obfuscated name of).
package unnamed;

import java.util.Iterator;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeInstance;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class of extends EntityLivingBase
{
    /** Held item and four armour slots. */
    public ye[] equipment = new ye[5];
    public int arrows;

    public of(abw world)
    {
        super(world);
    }

    public boolean a(ni potion)
    {
        return isPotionActive(potion);
    }

    public boolean i(int potionId)
    {
        return effects.containsKey(potionId);
    }

    public nj b(ni potion)
    {
        return getActivePotionEffect(potion);
    }

    public void c(nj effect)
    {
        // Replaces an effect with the same id; Minecraft's combines them, keeping the higher
        // amplifier or, at equal strength, the longer duration.
        effects.put(effect.a(), effect);
    }

    public void k(int potionId)
    {
        effects.remove(potionId);
    }

    public float aN()
    {
        return getHealth();
    }

    public float bn()
    {
        return absorption;
    }

    public int aU()
    {
        return arrows;
    }

    public void m(int count)
    {
        arrows = count;
    }

    public AttributeInstance a(IAttribute attribute)
    {
        return getEntityAttribute(attribute);
    }

    public float f()
    {
        return P * 0.85F;
    }

    public float ap()
    {
        return A;
    }

    public ye aZ()
    {
        return equipment[0];
    }

    public ye n(int slot)
    {
        return equipment[slot];
    }

    public void c(int slot, ye stack)
    {
        equipment[slot] = stack;
    }

    public ye[] ae()
    {
        return equipment;
    }

    public boolean L()
    {
        return !M;
    }

    /** Hurt resistance: within the last 10 ticks of it only damage above the last hit counts. */
    public boolean a(nb source, float amount)
    {
        if (q.I || M || health <= 0) return false;
        if (af > 10)
        {
            if (amount <= lastDamage) return false;
            d(source, amount - lastDamage);
            lastDamage = amount;
        }
        else
        {
            lastDamage = amount;
            af = 20;
            d(source, amount);
        }
        return true;
    }

    public void l_()
    {
        super.l_();
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        if (af > 0) af--;
        // Effects only count down here; Minecraft's also apply their per-tick action and undo
        // their modifiers on expiry.
        for (Iterator<nj> it = effects.values().iterator(); it.hasNext();)
            if (--it.next().b <= 0) it.remove();
    }
}
