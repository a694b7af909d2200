package com.dalrarex.common.items.gadget;

import com.dalrarex.common.items.ItemLoader;
import com.dalrarex.common.items.TabsLoader;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.List;

import unnamed.abw;
import unnamed.bkb;
import unnamed.by;
import unnamed.ms;
import unnamed.mt;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

public class ItemLifeGem extends yc
{

    public ItemLifeGem()
    {
        super(7762);
        cw = 64;
        this.a(TabsLoader.GADGETS);
        b("life_gem");
    }

    @Override
    public ye a(ye item, abw world, uf player)
    {
        if (world.I)
        {
            return item;
        }
        ye greenRing = null;
        // Scans in array order and stops at the first match, so only one ring gets the count even
        // if several are carried.
        for (ye stack : player.bn.a)
        {
            if (stack != null && stack.d == ItemLoader.itemGreenRing.cv)
            {
                greenRing = stack;
                break;
            }
        }
        if (greenRing != null)
        {
            if (greenRing.p())
            {
                greenRing.q().a("amount", greenRing.q().e("amount") + 1);
            }
            else
            {
                // A ring without a tag gets a new one starting at 1, so feeding a fresh ring gives
                // amount 1.
                greenRing.d(new by());
                greenRing.q().a("amount", 1);
            }
            // Only reached when a ring was found; a stack of 5 gems becomes 4.
            item.b--;
        }
        return item;

    }

    @Override
    @SideOnly(Side.CLIENT)
    public void a(mt register)
    {
        cz = register.a("dalrarex:life_gem");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public ms h(ye item)
    {
        return cz;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void a(ye itemStack, uf player, List list, boolean advanced)
    {
        String[] desc = bkb.a("item.life_gem.info").split("\\\\n");
        Collections.addAll(list, desc);
    }
}
