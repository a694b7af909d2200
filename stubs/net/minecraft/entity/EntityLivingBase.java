// Stand-in for Minecraft 1.6.4's EntityLivingBase, readable name of the living entity (of): health, attributes, potion effects, damage.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AttributeInstance;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import unnamed.abw;
import unnamed.nb;
import unnamed.ni;
import unnamed.nj;
import unnamed.nn;
import unnamed.of;
import unnamed.tp;

public abstract class EntityLivingBase extends nn
{
    protected float health;
    protected float lastDamage;
    public float absorption;
    protected final BaseAttributeMap attributes = new BaseAttributeMap();
    /** Active potion effects by potion id. */
    public final Map<Integer, nj> effects = new LinkedHashMap<Integer, nj>();

    public EntityLivingBase(abw world)
    {
        super(world);
        attributes.registerAttribute(tp.a);
        attributes.registerAttribute(tp.e);
        health = getMaxHealth();
    }

    public float getHealth()
    {
        return health;
    }

    public float getMaxHealth()
    {
        return (float) attributes.getAttributeInstance(tp.a).getAttributeValue();
    }

    public void setHealth(float value)
    {
        // Health is a plain field here, whereas Minecraft keeps it in the entity's data watcher,
        // which is how clients see it.
        health = Math.max(0.0F, Math.min(value, getMaxHealth()));
    }

    public boolean isPotionActive(ni potion)
    {
        return effects.containsKey(potion.H);
    }

    public nj getActivePotionEffect(ni potion)
    {
        return effects.get(potion.H);
    }

    public AttributeInstance getEntityAttribute(IAttribute attribute)
    {
        return attributes.getAttributeInstance(attribute);
    }

    public BaseAttributeMap getAttributeMap()
    {
        return attributes;
    }

    /** Damage after hurt resistance: the hurt event, then armour and potion steps, then health loss. */
    protected void d(nb source, float amount)
    {
        LivingHurtEvent event = new LivingHurtEvent((of) this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.ammount;
        if (amount <= 0) return;
        amount = b(source, amount);
        amount = c(source, amount);
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        setHealth(health - (amount - absorbed));
        if (health <= 0) x();
    }

    /** Armour step: the stand-in's entities wear no armour value. */
    protected float b(nb source, float amount)
    {
        // Minecraft instead cuts damage that is not unblockable by the total armour value and
        // wears the armour.
        return amount;
    }

    /** Potion step: resistance takes 20 % per level. */
    protected float c(nb source, float amount)
    {
        // Unlike Minecraft, resistance here also cuts out-of-world and absolute damage, and armour
        // enchantments give no reduction.
        nj resistance = effects.get(ni.m.H);
        if (resistance == null) return amount;
        return amount * Math.max(0, 5 - (resistance.c() + 1)) / 5.0F;
    }
}
