package com.dalrarex.common.items.gadget;

import com.dalrarex.common.data.globaldata.IGlobalData;
import com.dalrarex.common.items.TabsLoader;
import com.dalrarex.network.client2server.ClientBackpackHandlerPacket;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import unnamed.abw;
import unnamed.bkb;
import unnamed.ms;
import unnamed.mt;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

public class ItemBackpack extends yc
{

    /**
     * NBT key whose string value is passed to getBackpackOwnerName; stacks without it get no owner
     * line.
     */
    public static final String BACKPACK_TAG_NAME = "backpackName";

    public ItemBackpack()
    {
        super(12300);
        d(1);
        this.a(TabsLoader.GADGETS);
        this.b("rcs_backpack");
    }

    @Override
    public ye a(ye item, abw world, uf player)
    {
        // Only the request is sent here, and the same stack is returned, so nothing is used up on
        // either side.
        if (world.I)
        {
            PacketDispatcher.sendPacketToServer(new ClientBackpackHandlerPacket.RequestOpenBackpack().makePacket());
        }
        return item;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void a(mt register)
    {
        cz = register.a("dalrarex:backpack");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public ms h(ye item)
    {
        return cz;
    }

    @Override
    public void a(ye itemStack, uf player, List list, boolean advanced)
    {
        // Checks both that a tag exists and that it holds the key, so a stack without a tag adds
        // no tooltip line.
        if (itemStack.p() && itemStack.q().b(BACKPACK_TAG_NAME))
        {
            list.add(String.format(bkb.a("adv.backpack.owner"), IGlobalData.BACKPACK_INVENTORY_DATA.getBackpackOwnerName(itemStack.q().i(BACKPACK_TAG_NAME))));
        }
    }
}
