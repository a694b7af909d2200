/*
 * Carries one long, written and read as eight bytes, and on any side but the server copies it into
 * the static ClientProxy.worldCalendar.
 */
package com.dalrarex.network.server2client;

import com.dalrarex.client.ClientProxy;
import com.dalrarex.network.RCsPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import unnamed.uf;

public class SendWorldCalendarPacket extends RCsPacket {

	/**
	 * Leaves calendar at 0 until read fills it.
	 */
	public SendWorldCalendarPacket() {

	}

	private long calendar;

	public SendWorldCalendarPacket(long worldCalendar) {
		calendar = worldCalendar;
	}

	@Override
	public void write(ByteArrayDataOutput out) throws IOException {
		out.writeLong(calendar);
	}

	@Override
	public void read(ByteArrayDataInput in) throws IOException {
		calendar = in.readLong();
	}

	@Override
	public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
		if (side.isServer())
			return;
		// Each packet overwrites the static field, so the last one executed wins.
		ClientProxy.worldCalendar = calendar;
	}
}
