/*
 * An ammunition item that carries projectile settings such as damage, count, speed, gravity,
 * effects, shoot mode, accuracy, delay, knockback, charge time and sound. The JSON constructor
 * reads each setting with its own default. The NBT constructor copies most settings from a
 * RangeAttackPacket that it looks up by id. Both constructors register the instance in
 * ItemLoader.ammoItem and pass shoot_sound to the proxy's addSound, and getAmmoByString resolves
 * names through that map. The tooltip lists the stats while either shift key is held; otherwise it
 * shows the description and a hint.
 */
package com.dalrarex.common.items.blank.ranged_weapon;

import com.dalrarex.AdventurerEngine;
import com.dalrarex.common.gadgets.DamagePacket;
import com.dalrarex.common.gadgets.RangeAttackPacket;
import com.dalrarex.common.items.ItemLoader;
import com.dalrarex.common.items.blank.BasicItem;
import com.dalrarex.util.JsonHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import org.lwjgl.input.Keyboard;

import unnamed.bkb;
import unnamed.by;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

public class BasicAmmo extends BasicItem {
    public final float basic_damage;
    public final float ice_damage;
    public final int entity_num;
    public final float entity_speed;
    public final float maxRange;
    public final int maxAmmoAmount;
    public final boolean gravity;
    public final boolean unbreakable;
    public final boolean penetrate;
    public final boolean noeff;
    public final String fly_fx;
    public final String hit_fx;
    public final String entity_model;
    public final ShootMode shoot_mode;
    public final float accuracy;
    public final int shootDelay;
    public final float knockback;
    public final int charge_time;
    public final DamagePacket onAttack;
    public final String shoot_sound;

    public BasicAmmo(int id, JsonHelper json, String tab) {
        super(id, json, tab);
        // The JSON key "duration" feeds maxAmmoAmount, which also goes to e, with a default of 1.
        maxAmmoAmount = json.hasKey("duration") ? json.getInt("duration") : 1;
        e(maxAmmoAmount);
        basic_damage = json.hasKey("basic_damage") ? json.getFloat("basic_damage") : 0;
        entity_num  = json.hasKey("entity_num") ? json.getInt("entity_num") : 1;
        entity_speed = json.hasKey("entity_speed") ? json.getFloat("entity_speed") : 2F;

        // Gravity stays on when the key is missing; only an explicit false turns it off.
        gravity = !json.hasKey("gravity") || json.getBoolean("gravity");
        fly_fx = json.hasKey("fly_fx") ? json.getString("fly_fx") : null;
        hit_fx = json.hasKey("hit_fx") ? json.getString("hit_fx") : null;
        entity_model = json.hasKey("entity_model") ? json.getString("entity_model") : "arrow";
        // shoot_mode stays null without the key, and that null hides the mode line in the tooltip.
        shoot_mode = json.hasKey("shoot_mode") ? ShootMode.getByString(json.getString("shoot_mode")) : null;
        accuracy =  json.hasKey("accuracy") ? json.getFloat("accuracy") : 1F;
        // -1 means unset for shoot_delay and charge_time, and the tooltip skips any line whose
        // value is -1.
        shootDelay = json.hasKey("shoot_delay") ? json.getInt("shoot_delay") : -1;
        knockback = json.hasKey("knockback") ? json.getFloat("knockback") : 0F;
        charge_time = json.hasKey("charge_time") ? json.getInt("charge_time") : -1;
        onAttack = json.hasKey("onAttack") ? new DamagePacket(json.getSubJson("onAttack")) : null;
        shoot_sound = json.hasKey("shoot_sound") ? json.getString("shoot_sound") : null;

        // These fields have no JSON keys, so JSON ammo always has no ice damage, is breakable,
        // does not penetrate, has noeff false and has a range of 30.
        ice_damage = 0;
        unbreakable = false;
        penetrate = false;
        noeff = false;
        maxRange = 30;
        // The key is the same JSON "name" that BasicItem stored as internal_name.
        ItemLoader.ammoItem.put(json.getString("name"), this);
        AdventurerEngine.proxy.addSound(shoot_sound);
    }

    public BasicAmmo(by nbt) {
        // Base item data comes from the nested "theItem" compound, which BasicItem reads under its
        // "item_" keys.
        super(nbt.l("theItem"));

        unbreakable = nbt.b("unbreakable") && nbt.d("unbreakable") == 1;

        entity_num = nbt.b("bullet_num") ? nbt.e("bullet_num") : 1;

        maxAmmoAmount = nbt.b("duration") ? nbt.e("duration") : 1;
        e(maxAmmoAmount);

        entity_model = nbt.b("entity_model") ? nbt.i("entity_model") : "arrow";
        // Here missing effects become "" rather than the null the JSON path uses.
        fly_fx = nbt.b("fly_fx") ? nbt.i("fly_fx") : "";
        hit_fx = nbt.b("hit_fx") ? nbt.i("hit_fx") : "";

        // The id stored under "fireArmAttr" selects a shared packet, and every remaining ballistic
        // field is copied from it, with numeric values cast to float.
        RangeAttackPacket packet = RangeAttackPacket.getAttackPacket(nbt.e("fireArmAttr"));
        gravity = packet.gravity;
        penetrate = packet.penetrate;
        noeff = packet.noeff;
        shoot_mode = packet.shoot_mode;
        onAttack = packet.onAttack;
        shootDelay = packet.shoot_delay;
        accuracy = (float) packet.accuracy;
        basic_damage = (float) packet.basic_damage;
        ice_damage = (float) packet.ice_damage;
        knockback = (float) packet.knockback;
        maxRange = (float) packet.max_range;
        entity_speed = (float) packet.max_speed;
        shoot_sound = packet.shoot_sound;
        charge_time = packet.charge_time;

        ItemLoader.ammoItem.put(internal_name, this);
        AdventurerEngine.proxy.addSound(shoot_sound);
    }

    public static yc getAmmoByString(String name) {
        // "arrow" returns n directly; any other name goes to the map that both constructors fill.
        return "arrow".equals(name) ? n : ItemLoader.ammoItem.get(name);
    }

    @SuppressWarnings("unchecked")
    @SideOnly(Side.CLIENT)
    @Override
    public void a(ye itemStack, uf player, List list, boolean advanced) {
        // Holding either shift key shows the stats view instead of the description.
        if(Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
            // Zero damage values are hidden, and -1 hides knockback, speed, range, delay and
            // charge time. For example, JSON ammo with no "knockback" key shows 0.0, because its
            // default is 0 and not -1. entity_num and accuracy are always listed.
            if(basic_damage > 0)
                list.add(String.format(bkb.a("adv.attr.basic_damage"), basic_damage));
            if(ice_damage > 0)
                list.add(String.format(bkb.a("adv.attr.ice_damage"), ice_damage));
            if(knockback != -1)
                list.add(String.format(bkb.a("adv.attr.knockback"), knockback));
            if(entity_speed != -1)
                list.add(String.format(bkb.a("adv.attr.entity_speed"), entity_speed));
            list.add(String.format(bkb.a("adv.attr.entity_num"), entity_num));
            if(maxRange != -1)
                list.add(String.format(bkb.a("adv.attr.maxRange"), maxRange));
            if(shoot_mode != null) {

                String mode = null;
                // Only SEMI and AUTO are given translated labels before the label is formatted
                // into the shoot_mode line.
                switch (shoot_mode) {
                    case SEMI:
                        mode = bkb.a("adv.attr.shoot_mode.semi");
                        break;
                    case AUTO:
                        mode = bkb.a("adv.attr.shoot_mode.auto");
                        break;
                }

                list.add(String.format(bkb.a("adv.attr.shoot_mode"), mode));
            }
            if(shootDelay != -1)
                list.add(String.format(bkb.a("adv.attr.shoot_delay"), shootDelay));
            if(charge_time != -1)
                list.add(String.format(bkb.a("adv.attr.charge_time"), charge_time));
            list.add(String.format(bkb.a("adv.attr.accuracy"), accuracy));
        }
        else {
            // The base description lines come first, followed by an empty separator line and the
            // translated "adv.moreinfo" hint.
            super.a(itemStack, player, list, advanced);
            list.add("");
            list.add(bkb.a("adv.moreinfo"));
        }
    }
}
