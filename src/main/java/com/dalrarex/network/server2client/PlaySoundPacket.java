package com.dalrarex.network.server2client;

import com.dalrarex.network.RCsPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import unnamed.atv;
import unnamed.bdd;
import unnamed.nn;
import unnamed.uf;

/**
 * Plays a mod sound at a player on the client. The sound name is given without the mod id;
 * "dalrarex:" is added on the client, matching the names addSound registered. The packet is
 * ignored on the server.
 */
public class PlaySoundPacket extends RCsPacket {
	private String sound;
	private float volume;
	private float pitch;
	private int entityId;

	public PlaySoundPacket() {

	}

	public PlaySoundPacket(String sound, float volume, float pitch, uf player) {
		this.sound = sound;
		this.volume = volume;
		this.pitch = pitch;
		this.entityId = player.k;
	}

	@Override
	public void write(ByteArrayDataOutput out) throws IOException {
		out.writeUTF(sound);
		out.writeFloat(volume);
		out.writeFloat(pitch);
		out.writeInt(entityId);
	}

	@Override
	public void read(ByteArrayDataInput in) throws IOException {
		sound = in.readUTF();
		volume = in.readFloat();
		pitch = in.readFloat();
		entityId = in.readInt();
	}

	@Override
	public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
		if (side.isServer())
			return;
		bdd world = atv.w().f;
		// An entity the client does not know is skipped.
		nn entity = world.a(entityId);
		if (entity == null)
			return;
		world.a(entity, "dalrarex:" + sound, volume, pitch);
	}
}
