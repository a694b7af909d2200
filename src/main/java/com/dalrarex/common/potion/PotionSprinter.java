/*
 * Defines an effect with no behavior of its own beyond its ID, offset 3 from
 * CommonConfig.potionStartID, and its name.
 */
package com.dalrarex.common.potion;

import com.dalrarex.common.CommonConfig;

import unnamed.ni;

public class PotionSprinter extends ni
{

    public PotionSprinter()
    {
        super(CommonConfig.potionStartID + 3, false, 0xffd700);
        this.b("potion.sprinter");

        this.b(5, 1);
    }
}
