/*
 * Defines an effect whose onHurt raises damage by 20 percent per level when the source's i() is an
 * of. It then strips foresight from that attacker if the attacker carries this effect.
 */
package com.dalrarex.common.potion;

import com.dalrarex.common.CommonConfig;

import net.minecraftforge.event.entity.living.LivingHurtEvent;

import unnamed.ni;
import unnamed.of;

public class PotionForesight extends ni
{

    public PotionForesight()
    {
        super(CommonConfig.potionStartID + 1, false, 0xffd700);
        this.b("potion.foresight");
        this.b(5, 1);
    }

    public void onHurt(LivingHurtEvent event, int level)
    {
        of attacker = (event.source.i() instanceof of) ? (of) (event.source.i()) : null;

        if (attacker == null) return;
        // Math.abs makes a negative level still raise damage; level 2 turns 5 into 7.
        event.ammount *= (1 + Math.abs(level) * 0.20F);
        if (attacker.a(this))
        {
            attacker.k(PotionLoader.foresight.H);
        }
    }
}
