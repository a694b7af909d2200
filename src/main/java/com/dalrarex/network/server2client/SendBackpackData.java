/*
 * Carries invNBT, sent as an int length followed by the bytes ci.a(invNBT) returns, and rebuilt on
 * read by ci.a(byte[]). On any side but the server, execute replaces the static clientInv with a
 * new BackpackInventory built from invNBT. Only after that does it send an
 * AcknowledgeReceiveBackpackData packet to the server.
 */
package com.dalrarex.network.server2client;

import com.dalrarex.common.gui_handler.BackpackInventory;
import com.dalrarex.network.RCsPacket;
import com.dalrarex.network.client2server.ClientBackpackHandlerPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import unnamed.by;
import unnamed.ci;
import unnamed.uf;

public class SendBackpackData extends RCsPacket {

	/**
	 * Shared by all instances; each executed packet overwrites it, so it holds only the most
	 * recently received inventory.
	 */
	public static BackpackInventory clientInv;

	by invNBT;

	public SendBackpackData() {
	}

	public SendBackpackData(by invNBT) {
		this.invNBT = invNBT;
	}

	@Override
	public void write(ByteArrayDataOutput out) throws IOException {
		byte[] nbtData = ci.a(invNBT);
		out.writeInt(nbtData.length);
		out.write(nbtData);
	}

	@Override
	public void read(ByteArrayDataInput in) throws IOException {
		int len = in.readInt();
		byte[] nbtData = new byte[len];
		in.readFully(nbtData);
		invNBT = ci.a(nbtData);
	}

	@Override
	public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
		if (side.isServer())
			return;
		clientInv = new BackpackInventory(invNBT);
		PacketDispatcher.sendPacketToServer(
				new ClientBackpackHandlerPacket.AcknowledgeReceiveBackpackData().makePacket());
	}
}
