/*
 * Carries an entity id and a short particle type, written as an int and then a short. execute has
 * no side check. It passes player.q, the result of player.q.a(entityId) and the type to
 * ParticleVFXFactory.generateParticleFX, then hands the result to atv.w().k.a.
 */
package com.dalrarex.network.server2client;

import com.dalrarex.client.vfx.ParticleVFXFactory;
import com.dalrarex.network.RCsPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.util.Objects;

import unnamed.atv;
import unnamed.nn;
import unnamed.uf;

public class ParticleSummonPacket extends RCsPacket {
	private int entityId;
	private short type;

	public ParticleSummonPacket(int entityId, short particleType) {
		this.entityId = entityId;
		type = particleType;
	}

	/**
	 * Uses entity.k as the id.
	 */
	public ParticleSummonPacket(nn entity, short particleType) {
		this(entity.k, particleType);
	}

	public ParticleSummonPacket() {

	}

	@Override
	public void write(ByteArrayDataOutput out) throws IOException {
		out.writeInt(entityId);
		out.writeShort(type);
	}

	@Override
	public void read(ByteArrayDataInput in) throws IOException {
		entityId = in.readInt();
		type = in.readShort();
	}

	@Override
	public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
		nn entity = player.q.a(entityId);
		// requireNonNull throws NullPointerException if the factory returns null, so a null result
		// is never passed on.
		atv.w().k.a(Objects.requireNonNull(ParticleVFXFactory.generateParticleFX(
				player.q,
				entity,
				type
				)));
	}
}
