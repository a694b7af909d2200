/*
 * Carries an animation name and an entity id, written and read as a UTF string followed by an int.
 * On the server side, execute returns at once. Otherwise it checks the object returned by
 * atv.w().f.a for the id, and applies the animation only to an EntityRCsNPCBase.
 */
package com.dalrarex.network.server2client;

import com.dalrarex.client.model.rc.RCsAnimationManager;
import com.dalrarex.common.entity.neo_npc.EntityRCsNPCBase;
import com.dalrarex.network.RCsPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import unnamed.atv;
import unnamed.nn;
import unnamed.uf;

public class NPCAnimationPacket extends RCsPacket {
	private String animationName;
	private int entityId;

	public NPCAnimationPacket(String animationName, int entityId) {
		this.animationName = animationName;
		this.entityId = entityId;
	}

	/**
	 * Leaves both fields at their defaults until read fills them.
	 */
	public NPCAnimationPacket() {

	}

	@Override
	public void write(ByteArrayDataOutput out) throws IOException {
		out.writeUTF(animationName);
		out.writeInt(entityId);
	}

	@Override
	public void read(ByteArrayDataInput in) throws IOException {
		animationName = in.readUTF();
		entityId = in.readInt();
	}

	@Override
	public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
		if (side.isServer())
			return;
		nn entity = atv.w().f.a(entityId);
		// A null result fails instanceof, so an unmatched id makes the packet a no-op.
		if (entity instanceof EntityRCsNPCBase) {
			EntityRCsNPCBase npc = (EntityRCsNPCBase) entity;
			// Gives the npc an RCsAnimationManager before setAnimation runs, if it has none yet.
			if (npc.animation == null) npc.animation = new RCsAnimationManager();
			npc.setAnimation(animationName);
		}
	}
}
