/*
 * Defines an effect whose onHurt raises damage by 10 percent per level, taken as an absolute
 * value, whenever the source's i() is an of; level 3 turns 10 damage into 13.
 */
package com.dalrarex.common.potion;

import com.dalrarex.common.CommonConfig;

import net.minecraftforge.event.entity.living.LivingHurtEvent;

import unnamed.ni;
import unnamed.of;

public class PotionResentment extends ni
{

    public PotionResentment()
    {
        super(CommonConfig.potionStartID + 4, false, 0xff55ff);
        this.b("potion.resentment");
        this.b(5, 2);
    }

    public void onHurt(LivingHurtEvent event, int level)
    {
        of attacker = (event.source.i() instanceof of) ? (of) (event.source.i()) : null;

        if (attacker == null) return;
        event.ammount *= (1 + Math.abs(level) * 0.10F);
    }
}
