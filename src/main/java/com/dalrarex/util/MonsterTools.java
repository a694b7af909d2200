/*
 * Declares causeDamage, which takes an attacker, a wounded entity and a DamagePacket; its body is
 * empty.
 */
package com.dalrarex.util;

import com.dalrarex.common.gadgets.DamagePacket;

import unnamed.of;

public class MonsterTools {
	public static void causeDamage(of attacker, of wounded, DamagePacket packet) {
	}
}
