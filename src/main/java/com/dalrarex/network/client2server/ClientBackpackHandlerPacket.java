/*
 * Two empty-payload client-to-server packets work together to open a backpack gui. On the server,
 * RequestOpenBackpack checks the held stack against the backpack item. If the stack has no
 * backpackName, it creates one and allocates storage under it. It then sends that inventory's NBT
 * to the player as SendBackpackData. AcknowledgeReceiveBackpackData then opens the BACKPACK gui at
 * the player's position, and both packets do nothing when run on the client side.
 */
package com.dalrarex.network.client2server;

import com.dalrarex.AdventurerEngine;
import com.dalrarex.common.data.globaldata.IGlobalData;
import com.dalrarex.common.gui_handler.BackpackInventory;
import com.dalrarex.common.gui_handler.GuiHandler;
import com.dalrarex.common.items.ItemLoader;
import com.dalrarex.network.RCsPacket;
import com.dalrarex.network.server2client.SendBackpackData;
import com.dalrarex.util.Tools;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import unnamed.bkb;
import unnamed.by;
import unnamed.uf;
import unnamed.ye;

/**
 * Holds only the two nested packet types and has no state of its own.
 */
public class ClientBackpackHandlerPacket {
    /**
     * Client-to-server packet requesting the backpack data for the held
     * backpack, so that its gui can be opened.
     */
    public static class RequestOpenBackpack extends RCsPacket {

        @Override
        public void write(ByteArrayDataOutput out) throws IOException {

        }

        @Override
        public void read(ByteArrayDataInput in) throws IOException {

        }

        @Override
        public void execute(uf player, Side side) throws ProtocolException {
            // Allocation, tag edits and sending all happen on the server, so a client-side run
            // returns without touching anything.
            if (side.isClient())
                return;

            ye item = player.aZ();
            // An empty hand or any other item sends the adv.warn.not_the_backpack message and
            // stops, so no data is sent for it.
            if (item == null || item.d != ItemLoader.itemBackpack.cv) {
                player.a(bkb.a("adv.warn.not_the_backpack"));
                return;
            }

            // Attaching a new by when p() is false lets the q() call and the backpackName check
            // below run on a stack that has never carried one.
            if (!item.p())
                item.d(new by());

            by nbt = item.q();
            // First open: storage is allocated under a fresh random name before that name is
            // written to the stack, so later opens with the same stack look up the same inventory.
            if (!nbt.b("backpackName")) {
                String newName = Tools.randomString();
                IGlobalData.BACKPACK_INVENTORY_DATA.allocateBackpackInventory(newName, player);
                nbt.a("backpackName", newName);
            }

            BackpackInventory inv = IGlobalData.BACKPACK_INVENTORY_DATA
                    .getBackpackInventory(nbt.i("backpackName"), player);

            by invData = new by();
            // The inventory is written into a new by, separate from the stack's own tag, and only
            // that copy is sent to this one player.
            inv.writeToNBT(invData);
            PacketDispatcher.sendPacketToPlayer(
                    new SendBackpackData(invData).makePacket(),
                    (Player) player);
        }

    }

    /**
     * Client-to-server packet acknowledging that the backpack data has
     * arrived; the server then opens the backpack gui.
     */
    public static class AcknowledgeReceiveBackpackData extends RCsPacket {

        @Override
        public void write(ByteArrayDataOutput out) throws IOException {

        }

        @Override
        public void read(ByteArrayDataInput in) throws IOException {

        }

        @Override
        public void execute(uf player, Side side) throws ProtocolException {
            if (side.isClient()) return;

            // The held item is not checked again here; the gui opens with the world field q and
            // the three position fields whatever the player is holding.
            player.openGui(AdventurerEngine.instance, GuiHandler.BACKPACK, player.q, player.bZ,
                    player.ca, player.cb);
        }

    }
}
