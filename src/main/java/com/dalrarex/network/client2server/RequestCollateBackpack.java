package com.dalrarex.network.client2server;

import com.dalrarex.common.gui_handler.BackpackContainer;
import com.dalrarex.network.RCsPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import unnamed.uf;

/**
 * Sent by the collate button of the backpack gui: the server merges and sorts the backpack the
 * player has open. Nothing happens when the open container is not a backpack.
 */
public class RequestCollateBackpack extends RCsPacket {

    public RequestCollateBackpack() {
    }

    @Override
    public void write(ByteArrayDataOutput out) throws IOException {

    }

    @Override
    public void read(ByteArrayDataInput in) throws IOException {

    }

    @Override
    public void execute(uf player, Side side) throws ProtocolException {
        if (side.isClient())
            return;
        if (player.bp instanceof BackpackContainer)
            ((BackpackContainer) player.bp).collate();
    }
}
