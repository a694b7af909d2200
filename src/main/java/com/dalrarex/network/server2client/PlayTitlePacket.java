/*
 * Carries one title string and, on any side but the server, passes it to
 * HUDEngine.HUD_playTitle.displayTitle.
 */
package com.dalrarex.network.server2client;

import com.dalrarex.client.hud.HUDEngine;
import com.dalrarex.network.RCsPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import unnamed.uf;

public class PlayTitlePacket extends RCsPacket {
	private String title;

	public PlayTitlePacket() {

	}

	public PlayTitlePacket(String title) {
		this.title = title;
	}

	@Override
	public void write(ByteArrayDataOutput out) throws IOException {
		// writeUTF prefixes a two-byte length, so a title whose encoded form exceeds 65535 bytes
		// throws UTFDataFormatException.
		out.writeUTF(title);
	}

	@Override
	public void read(ByteArrayDataInput in) throws IOException {
		title = in.readUTF();
	}

	@Override
	public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
		if (side.isServer())
			return;
		HUDEngine.HUD_playTitle.displayTitle(title);
	}
}
