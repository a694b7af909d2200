/*
 * Defines an effect that cancels one hit. onHurt sets the damage to zero for an entity carrying
 * it, unless the type is wither, magic, inFire or onFire, and then removes the effect. Levels
 * above 1 also grant PotionLoader.foresight, which PotionForesight uses to scale damage.
 */
package com.dalrarex.common.potion;

import com.dalrarex.common.CommonConfig;

import net.minecraftforge.event.entity.living.LivingHurtEvent;

import unnamed.ni;
import unnamed.nj;
import unnamed.of;

public class PotionDefend extends ni
{

    public PotionDefend()
    {
        super(CommonConfig.potionStartID + 2, false, 0xffd700);
        this.b("potion.defend");

        this.b(5, 1);
    }

    public void onHurt(LivingHurtEvent event)
    {
        // These four types pass through untouched and do not use up the effect.
        String type = event.source.o;
        if ("wither".equals(type) || "magic".equals(type) || "inFire".equals(type) || "onFire".equals(type))
        {
            return;
        }

        of entity = event.entityLiving;
        if (entity.a(PotionLoader.defend))
        {
            event.ammount = 0;
            // Level is the amplifier from c() plus one, so amplifier 0 means level 1.
            int level = entity.b(PotionLoader.defend).c() + 1;
            float volume = entity.q.s.nextFloat() * 0.4F + 0.5F;
            float pitch = 1 / (entity.q.s.nextFloat() * 0.4F + 0.5F);
            // Levels above 15 play no sound but still block the hit and still grant foresight.
            if (level == 1)
            {
                entity.q.a(entity, "dalrarex:defend", volume, pitch);
            }
            else if (level > 1 && level <= 7)
            {
                entity.q.a(entity, "dalrarex:defend_strong", volume, pitch);
            }
            else if (level > 7 && level <= 15)
            {
                entity.q.a(entity, "dalrarex:defend_just", volume, pitch);
            }

            entity.k(PotionLoader.defend.H);
            // Level 1 grants nothing; level n passes n - 2 as the last nj argument, so level 5
            // passes 3.
            if (level != 1) entity.c(new nj(PotionLoader.foresight.H, 60, level - 2));
        }
    }
}
