/*
 * Ranged-attack settings read from a `by` object by key and registered under attr_id so
 * getAttackPacket can find them later.
 */
package com.dalrarex.common.gadgets;

import com.dalrarex.common.items.blank.ranged_weapon.ShootMode;

import java.util.HashMap;
import java.util.Map;

import unnamed.by;

public class RangeAttackPacket {

    /**
     * Filled by the constructor; lookups of unknown ids return null.
     */
    private static final Map<Integer, RangeAttackPacket> PACKETS = new HashMap<>();

    public final boolean gravity;
    public final boolean penetrate;
    public final boolean noeff;
    public final ShootMode shoot_mode;
    public final DamagePacket onAttack;
    public final int shoot_delay;
    public final int charge_time;
    public final double accuracy;
    public final double basic_damage;
    public final double ice_damage;
    public final double knockback;
    public final double max_range;
    public final double max_speed;
    public final String shoot_sound;

    public RangeAttackPacket(by nbt) {
        // Each flag is true only when its key exists and d returns 1; any other value means false.
        this.gravity = nbt.b("gravity") && nbt.d("gravity") == 1;
        this.penetrate = nbt.b("penetrate") && nbt.d("penetrate") == 1;
        this.noeff = nbt.b("noeff") && nbt.d("noeff") == 1;
        // Apart from attack_packet, keys from here on are read with no presence check, unlike the
        // flags above.
        this.shoot_mode = ShootMode.getByInt(nbt.d("shoot_mode"));
        // Looked up when built, so the DamagePacket with that packet_id must already exist or
        // onAttack is null.
        this.onAttack = nbt.b("attack_packet") ? DamagePacket.getPacket(nbt.e("attack_packet")) : null;
        this.shoot_delay = nbt.e("shoot_delay");
        this.charge_time = nbt.e("charge_time");
        this.accuracy = nbt.h("accuracy");
        this.basic_damage = nbt.h("basic_damage");
        this.ice_damage = nbt.h("ice_damage");
        this.knockback = nbt.h("knockback");
        this.max_range = nbt.h("max_range");
        this.max_speed = nbt.h("max_speed");
        this.shoot_sound = nbt.i("shoot_sound");
        // A later packet with the same attr_id replaces this one in the map.
        PACKETS.put(nbt.e("attr_id"), this);
    }

    public static RangeAttackPacket getAttackPacket(int id) {
        return PACKETS.get(id);
    }

}
