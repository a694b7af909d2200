/*
 * Defines a gadget item with no use behavior of its own: just an icon registered as
 * dalrarex:dur_ring and a tooltip built from one translated string.
 */
package com.dalrarex.common.items.gadget;

import com.dalrarex.common.items.TabsLoader;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.List;

import unnamed.bkb;
import unnamed.ms;
import unnamed.mt;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

public class ItemDuring extends yc
{

    public ItemDuring()
    {
        super(7761);
        cw = 1;
        this.a(TabsLoader.GADGETS);
        this.b("during");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void a(mt register)
    {
        cz = register.a("dalrarex:dur_ring");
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
        // The regex matches a literal backslash followed by n in the translated text, so each such
        // marker starts a new tooltip line; text without one gives a single line.
        String[] desc = bkb.a("item.dur_ring.info").split("\\\\n");
        Collections.addAll(list, desc);
    }
}
