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

public class ItemGreenRing extends yc
{

    public ItemGreenRing()
    {
        super(7763);
        cw = 1;
        this.a(TabsLoader.GADGETS);
        b("green_ring");
    }

    @Override
    public ye a(ye item, abw world, uf player)
    {
        if (world.I) return item;
        if (player.ah() && item.p())
        {
            by nbt = item.q();
            // A missing key or a count of zero leaves the ring and the player unchanged; amount 3
            // becomes 2 and yields one gem.
            if (nbt.b("amount") && nbt.e("amount") > 0)
            {
                nbt.a("amount", nbt.e("amount") - 1);
                ye lifeGem = new ye(ItemLoader.itemLifeGem);
                // Sets b to 1, the same field ItemLifeGem decrements when a gem is used.
                lifeGem.b = 1;
                player.q.d(player.b(lifeGem));
            }
        }
        return item;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void a(mt register)
    {
        cz = register.a("dalrarex:green_ring");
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
        int amount = 0;
        if (itemStack.p())
        {
            // A stack without a tag keeps amount 0 and shows the empty line.
            amount = itemStack.q().e("amount");
        }
        if (amount == 0)
        {
            list.add(bkb.a("item.green_ring.empty"));
        }
        else
        {
            list.add(String.format(bkb.a("item.green_ring.amount"), amount));
        }
        // Splits the info text on literal backslash-n markers, as the other gadget tooltips do.
        String[] desc = bkb.a("item.green_ring.info").split("\\\\n");
        Collections.addAll(list, desc);

    }
}
