package com.dalrarex.client.vfx;

import unnamed.abw;
import unnamed.beg;
import unnamed.nn;

/**
 * Builds the particle that ParticleSummonPacket adds to the effect renderer. No particle kinds
 * are defined yet, so every type gives the plain particle.
 */
public class ParticleVFXFactory {

	/**
	 * Returns a particle at the entity's position, or null when there is no entity.
	 */
	public static beg generateParticleFX(abw world, nn entity, short type) {
		if (entity == null)
			return null;
		return new beg(world, entity.u, entity.v, entity.w);
	}
}
