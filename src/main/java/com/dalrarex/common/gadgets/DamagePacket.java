/*
 * Describes the extras of one hit and applies them. It is built from a JsonHelper or from a `by`
 * object read by key, and only the latter registers itself in PACKETS under packet_id for
 * getPacket. causeDamage optionally spreads the damage with PlayerTools.randomGaussian and queues
 * bombAmount bombs on the wounded entity through AdditionBombs.addBomb. It then gives status
 * effects to both sides through buffGiver and deals the damage.
 */
package com.dalrarex.common.gadgets;

import com.dalrarex.AdventurerEngine;
import com.dalrarex.common.PlayerTools;
import com.dalrarex.util.JsonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.by;
import unnamed.cd;
import unnamed.cg;
import unnamed.nb;
import unnamed.nc;
import unnamed.nj;
import unnamed.of;
import unnamed.uf;

public class DamagePacket {

    /**
     * Filled only by the `by` constructor; a repeated packet_id replaces the earlier packet.
     */
    private static final Map<Integer, DamagePacket> PACKETS = new HashMap<>();
    private final float fluctuation;
    private final float bomb_damage;
    private final int bomb_delay;
    private final String bomb_sound;
    /**
     * From JSON this follows the presence of "bomb"; from `by` it follows a nonzero bomb_damage,
     * so there a damage of 0 queues nothing.
     */
    private final boolean hasBomb;
    private final int bombAmount;
    private final nj[] effect_wounded;
    /**
     * Chances parallel to effect_wounded; null means every effect is given.
     */
    private final float[] p_effect_wounded;
    private final nj[] effect_attacker;
    private final float[] p_effect_attacker;

    public DamagePacket(JsonHelper json) {
        // A missing key gives 0, which makes causeDamage skip the random spread.
        if(json.hasKey("fluctuating")) {
            fluctuation = json.getFloat("fluctuating");
        } else {
            fluctuation = 0F;
        }
        if(json.hasKey("bomb")) {
            JsonHelper bomb = json.getSubJson("bomb");
            bomb_damage = bomb.getFloat("damage");
            bomb_delay = bomb.getInt("delay");
            bomb_sound = bomb.hasKey("sound") ? bomb.getString("sound") : null;
            AdventurerEngine.proxy.addSound(bomb_sound);
            hasBomb = true;
        } else {
            bomb_damage = 0F;
            bomb_delay = 0;
            bomb_sound = null;
            hasBomb = false;
        }
        if(json.hasKey("bomb_amount")) {
            bombAmount = json.getInt("bomb_amount");
        } else {
            bombAmount = 0;
        }
        if(json.hasKey("effect_wounded")) {
            List<Double> effects = json.getList("effect_wounded");
            effect_wounded = parseEffects(effects);
            // Chances are read only alongside effects; without effects both stay null.
            if(json.hasKey("p_effect_wounded")) {
                List<Double> chances = json.getList("p_effect_wounded");
                p_effect_wounded = new float[chances.size()];
                for(int i = 0; i < chances.size(); i++) {
                    p_effect_wounded[i] = chances.get(i).floatValue();
                }
            } else {
                p_effect_wounded = null;
            }
        } else {
            effect_wounded = null;
            p_effect_wounded = null;
        }
        if(json.hasKey("effect_attacker")) {
            List<Double> effects = json.getList("effect_attacker");
            effect_attacker = parseEffects(effects);
            if(json.hasKey("p_effect_attacker")) {
                List<Double> chances = json.getList("p_effect_attacker");
                p_effect_attacker = new float[chances.size()];
                for(int i = 0; i < chances.size(); i++) {
                    p_effect_attacker[i] = chances.get(i).floatValue();
                }
            } else {
                p_effect_attacker = null;
            }
        } else {
            effect_attacker = null;
            p_effect_attacker = null;
        }
    }

    public DamagePacket(by nbt) {
        // Each key is checked with b before it is read; missing keys take the same defaults as the
        // JSON form.
        if(nbt.b("fluctuating")) fluctuation = (float)nbt.h("fluctuating"); else fluctuation = 0F;
        if(nbt.b("bomb_damage")) {
            bomb_damage = (float) nbt.h("bomb_damage");
        } else {
            bomb_damage = 0F;
        }
        if(nbt.b("bomb_delay")) bomb_delay = nbt.e("bomb_delay"); else bomb_delay = 0;
        bomb_sound = nbt.b("bomb_sound") ? nbt.i("bomb_sound") : null;
        if(bomb_sound != null) AdventurerEngine.proxy.addSound(bomb_sound);
        bombAmount = nbt.b("bomb_amount") ? nbt.e("bomb_amount") : 0;
        hasBomb = bomb_damage != 0;
        if(nbt.b("effect_wounded")) {
            effect_wounded = parseEffects(nbt.k("effect_wounded"));
            if(nbt.b("p_effect_wounded")) {
                cg list = nbt.m("p_effect_wounded");
                p_effect_wounded = new float[list.c()];
                for(int i = 0; i < p_effect_wounded.length; i++) {
                    // Each list element is cast to cd and its a field taken as the chance.
                    p_effect_wounded[i] = ((cd)list.b(i)).a;
                }
            } else {
                p_effect_wounded = null;
            }
        } else {
            effect_wounded = null;
            p_effect_wounded = null;
        }
        if(nbt.b("effect_attacker")) {
            effect_attacker = parseEffects(nbt.k("effect_attacker"));
            if(nbt.b("p_effect_attacker")) {
                cg list = nbt.m("p_effect_attacker");
                p_effect_attacker = new float[list.c()];
                for(int i = 0; i < p_effect_attacker.length; i++) {
                    p_effect_attacker[i] = ((cd)list.b(i)).a;
                }
            } else {
                p_effect_attacker = null;
            }
        } else {
            effect_attacker = null;
            p_effect_attacker = null;
        }
        PACKETS.put(nbt.e("packet_id"), this);
    }

    private static nj[] parseEffects(List<Double> arr) {
        // Reads values in triples: [1, 60, 0, 2, 100, 1] gives nj(1, 60, 0) and nj(2, 100, 1). The
        // length must be a multiple of three, since a leftover value makes the loop read past the
        // end and throw.
        nj[] effects = new nj[arr.size() / 3];
        for(int i = 0; i < arr.size(); i += 3) {
            effects[i / 3] = new nj(arr.get(i).intValue(), arr.get(i + 1).intValue(), arr.get(i + 2).intValue());
        }
        return effects;
    }

    private static nj[] parseEffects(int[] arr) {
        nj[] effects = new nj[arr.length / 3];
        for(int i = 0; i < arr.length; i += 3) {
            effects[i / 3] = new nj(arr[i], arr[i + 1], arr[i + 2]);
        }
        return effects;
    }

    /**
     * stage scales the delay: bomb_delay 10 with bombAmount 3 gives bombs waiting 10, 20 and 30
     * updates; the sound name gets the "dalrarex:" prefix.
     */
    private AdditionBombs getBomb(uf player, int stage) {
        return new AdditionBombs().setDamage(bomb_damage).setDelay(bomb_delay * stage)
                .setSound(bomb_sound == null ? null : "dalrarex:" + bomb_sound).setAttacker(player);
    }

    /**
     * Effects are given before any damage. The result starts true, takes the basic hit's result
     * and is ORed with the ice hit's, so it stays true when neither amount is positive.
     */
    public boolean causeDamage(uf attacker, of wounded, float basic_damage, float ice_damage, nb source) {
        // A fluctuation of zero leaves the damage as given.
        basic_damage = fluctuation == 0 ? basic_damage : PlayerTools.randomGaussian(basic_damage, fluctuation);
        if(hasBomb) for(int i = 0; i < bombAmount; i++) {
            AdditionBombs.addBomb(wounded, getBomb(attacker, i + 1));
        }
        buffGiver(wounded, effect_wounded, p_effect_wounded);
        buffGiver(attacker, effect_attacker, p_effect_attacker);
        boolean toRet = true;
        if(basic_damage > 0) {
            toRet = wounded.a(source, basic_damage);
            wounded.af = 0;
        }
        if(ice_damage > 0) {
            wounded.af = 0;
            // The ice hit uses its own "ice_damage" source with the attacker, not the caller's
            // source.
            toRet |= wounded.a(new nc("ice_damage", attacker), ice_damage);
            wounded.af = 0;
        }
        return toRet;
    }

    /**
     * damages is changed in place, so the caller sees the spread and scaled values; entries past
     * the shorter array are ignored. With no fluctuation, damages [10, 4] and defenses [0.5, 1]
     * deal 5 and 4.
     */
    public boolean causeDamage(uf attacker, of wounded, float[] damages, float[] defenses) {
        int len = Math.min(damages.length, defenses.length);
        for(int i = 0; i < len; i++) {
            damages[i] = fluctuation == 0 ? damages[i] : PlayerTools.randomGaussian(damages[i], fluctuation);
            damages[i] *= defenses[i];
        }
        if(hasBomb) for(int i = 0; i < bombAmount; i++) {
            AdditionBombs.addBomb(wounded, getBomb(attacker, i + 1));
        }
        if(effect_wounded != null) buffGiver(wounded, effect_wounded, p_effect_wounded);
        if(effect_attacker != null) buffGiver(attacker, effect_attacker, p_effect_attacker);
        boolean flag = false;
        for(int i = 0; i < len; i++) {
            // The call sits before || so every hit is still dealt after one returns true; with len
            // 0 the result is false.
            flag = wounded.a(nb.a(attacker), damages[i]) || flag;
        }
        return flag;
    }

    /**
     * Null chances give every effect; fewer chances than effects give none; otherwise each effect
     * gets its own PlayerTools.percent check. Each given effect is a new copy of the template.
     */
    private void buffGiver(of target, nj[] effects, float[] chances) {
        if(effects == null) return;
        if(chances == null) {
            for(nj effect : effects) {
                target.c(new nj(effect));
            }
        } else {
            if(chances.length < effects.length) return;
            for(int i = 0; i < effects.length; i++) {
                if(PlayerTools.percent(chances[i])) {
                    target.c(new nj(effects[i]));
                }
            }
        }
    }

    /**
     * Returns null for an id that no `by`-built packet has registered.
     */
    public static DamagePacket getPacket(int id) {
        return PACKETS.get(id);
    }

}
