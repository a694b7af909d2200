/*
 * Defines a harmful effect whose onHurt adds the given level to the damage of fire, wither and
 * magic hits and leaves other types as they are.
 */
package com.dalrarex.common.potion;

import com.dalrarex.common.CommonConfig;

import net.minecraftforge.event.entity.living.LivingHurtEvent;

import unnamed.ni;

public class PotionEasyHurt extends ni
{

    public PotionEasyHurt()
    {
        super(CommonConfig.potionStartID, true, 0xffd700);
        this.b("potion.easyHurt");

        this.b(5, 1);
    }

    public void onHurt(LivingHurtEvent event, int level)
    {
        String type = event.source.o;
        // The two checks cover disjoint types, so at most one adds; level 2 turns 4 fire damage
        // into 6.
        if ("inFire".equals(type) || "onFire".equals(type))
        {
            event.ammount += level;
        }

        if ("wither".equals(type) || "magic".equals(type))
        {
            event.ammount += level;
        }
    }
}
