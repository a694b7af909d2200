/*
 * Carries a variable name, an int value and an entity id. On any side but the server, execute
 * stores the value under that name through the target NPC's tempData.setCustomVar.
 */
package com.dalrarex.network.server2client;

import com.dalrarex.common.entity.neo_npc.EntityRCsNPCBase;
import com.dalrarex.network.RCsPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import unnamed.atv;
import unnamed.nn;
import unnamed.uf;

public class NPCCustomTempDataPacket extends RCsPacket {
	private String varName;
	private int value;
	private int entityId;

	public NPCCustomTempDataPacket(String varName, int value, int entityId) {
		this.varName = varName;
		this.value = value;
		this.entityId = entityId;
	}

	public NPCCustomTempDataPacket() {

	}

	/**
	 * read must consume the same three fields in this exact order: the UTF name, then the int
	 * value, then the int id.
	 */
	@Override
	public void write(ByteArrayDataOutput out) throws IOException {
		out.writeUTF(varName);
		out.writeInt(value);
		out.writeInt(entityId);
	}

	@Override
	public void read(ByteArrayDataInput in) throws IOException {
		varName = in.readUTF();
		value = in.readInt();
		entityId = in.readInt();
	}

	@Override
	public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
		if (side.isServer())
			return;
		nn target = atv.w().f.a(entityId);
		// A null result or an object that is not an EntityRCsNPCBase ends the call here with no
		// effect.
		if (!(target instanceof EntityRCsNPCBase))
			return;
		((EntityRCsNPCBase) target).tempData.setCustomVar(varName, value);
	}
}
