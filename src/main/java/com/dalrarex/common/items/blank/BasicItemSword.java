/*
 * Turns BasicItem into a melee weapon, built from JSON or from an NBT compound whose "theItem"
 * sub-tag feeds the BasicItem NBT constructor. Each hit calls item.a(1, attacker) unless the sword
 * is unbreakable, and it runs the optional DamagePacket when the attacker is a uf. Right-click
 * passes the stack and a 72000 use duration to the player, and the attribute map gains
 * basic_damage. The tooltip adds an unbreakable line after the description.
 */
package com.dalrarex.common.items.blank;

import com.dalrarex.common.gadgets.DamagePacket;
import com.dalrarex.util.JsonHelper;
import com.google.common.collect.Multimap;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import unnamed.abw;
import unnamed.bkb;
import unnamed.by;
import unnamed.of;
import unnamed.ot;
import unnamed.tp;
import unnamed.uf;
import unnamed.ye;
import unnamed.zj;

public class BasicItemSword extends BasicItem {
    public final int duration;
    public final boolean unbreakable;
    public final float basic_damage;
    public final float ice_damage;
    public final DamagePacket onAttack;

    /**
     * In the JSON path duration defaults to 1 and unbreakable to false, while basic_damage is
     * required and ice_damage is always 0. cw is forced to 1 here; the NBT path keeps the value
     * BasicItem read from "item_maxstack".
     */
    public BasicItemSword(int id, JsonHelper json, String tab) {
        super(id, json, tab);
        duration = json.hasKey("duration") ? json.getInt("duration") : 1;
        unbreakable = json.hasKey("unbreakable") && json.getBoolean("unbreakable");
        basic_damage = json.getFloat("basic_damage");
        onAttack = json.hasKey("onAttack") ? new DamagePacket(json.getSubJson("onAttack")) : null;
        cw = 1;
        ice_damage = 0F;
        e(duration);
    }

    public BasicItemSword(by nbt) {
        super(nbt.l("theItem"));
        duration = nbt.b("duration") ? nbt.e("duration") : 1;
        // This is true only when the tag exists and nbt.d reads exactly 1; any other stored value
        // leaves the sword breakable.
        unbreakable = nbt.b("unbreakable") && nbt.d("unbreakable") == 1;
        basic_damage = (float) nbt.h("basic_damage");
        ice_damage = nbt.b("ice_damage") ? (float) nbt.h("ice_damage") : 0F;
        // The NBT path looks the packet up by an integer id through DamagePacket.getPacket instead
        // of building it from nested data.
        onAttack = nbt.b("attack_packet") ? DamagePacket.getPacket(nbt.e("attack_packet")) : null;
        e(duration);
    }

    @Override
    public boolean a(ye item, of target, of attacker) {
        // item.a(1, attacker) is skipped entirely for unbreakable swords.
        if(!unbreakable)
            item.a(1, attacker);
        if(onAttack != null && attacker instanceof uf)
            onAttack.causeDamage((uf) attacker, target, 0, ice_damage, null);
        return true;
    }

    @Override
    @SideOnly(value = Side.CLIENT)
    public boolean n_() {
        return true;
    }

    @Override
    public zj c_(ye item) {
        return zj.d;
    }

    @Override
    public int d_(ye item) {
        return 72000;
    }

    @Override
    public ye a(ye item, abw world, uf player) {
        // d_(item) gives 72000 here, and the same stack is returned unchanged.
        player.a(item, d_(item));
        return item;
    }
    
    @Override
    public Multimap h() {
    	Multimap multimap = super.h();
        // basic_damage is added on top of whatever super.h() already holds, under the key
        // tp.e.a(), with 0 as the final argument.
        multimap.put(tp.e.a(), new ot(e, "Weapon modifier", basic_damage, 0));
        return multimap;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void a(ye itemStack, uf player, List list, boolean advanced) {
        // The description lines come first, so the unbreakable line always ends the tooltip.
        super.a(itemStack, player, list, advanced);
        if(unbreakable) {
            list.add(bkb.a("adv.unbreakable"));
        }
    }
}
