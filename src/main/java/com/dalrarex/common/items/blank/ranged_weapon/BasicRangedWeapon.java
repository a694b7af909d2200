/*
 * Defines a configurable ranged weapon item, built either from JSON config or from an NBT
 * compound, that picks an ammo type, gates firing with the player's shoot_delay counter and spawns
 * bullet entities. The stack's current_ammo tag drives the private getters, which let that ammo
 * replace a weapon stat (a value of -1, or null for the mode, keeps the weapon's) or, for the two
 * damage values, add to it. a(ye, abw, uf) either fires at once when the charge time is 0 or hands
 * d_(item) to player.a; the four-argument a and b later turn use_duration into a charge stage and
 * fire. handleShoot repeats shootOnce shoot_number times, and shootOnce scales damage, knockback
 * and speed by the charge ratio. Client-only methods build the charge-stage icons, pick one from
 * use_duration, and fill the tooltip.
 */
package com.dalrarex.common.items.blank.ranged_weapon;

import com.dalrarex.AdventurerEngine;
import com.dalrarex.common.PlayerTools;
import com.dalrarex.common.entity.projectiles.EntityBulletGeneral;
import com.dalrarex.common.entity.projectiles.EntityBulletModelArrow;
import com.dalrarex.common.entity.projectiles.EntityBulletModelBullet;
import com.dalrarex.common.entity.projectiles.EntityBulletModelItem;
import com.dalrarex.common.gadgets.DamagePacket;
import com.dalrarex.common.gadgets.RangeAttackPacket;
import com.dalrarex.common.items.blank.BasicItem;
import com.dalrarex.network.server2client.PlaySoundPacket;
import com.dalrarex.util.DebugGadgets;
import com.dalrarex.util.JsonHelper;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.LinkedList;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowNockEvent;

import org.lwjgl.input.Keyboard;

import unnamed.abw;
import unnamed.bkb;
import unnamed.by;
import unnamed.cg;
import unnamed.ms;
import unnamed.mt;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;
import unnamed.zj;

public class BasicRangedWeapon extends BasicItem {
    /**
     * Weapon-level stats. Most are only defaults at firing time: the private getters let the
     * current ammo override them or, for the two damages, add to them. The tooltip lists these raw
     * values, not the ammo-adjusted ones.
     */
    public final int charge_stage;
    public final List<String> allowed_ammo;
    public final boolean unbreakable;
    public final float basic_damage;
    public final float knockback;
    public final float ice_damage;
    public final int shoot_number;
    public final boolean gravity;
    public final boolean penetrate;
    public final boolean noeff;
    public final DamagePacket onAttack;
    public final int shoot_delay;
    public final float accuracy;
    public final float maxRange;
    public final float maxSpeed;
    public final String shoot_sound;
    public final ShootMode shoot_mode;
    public final int charge_time;
    public final List<String> icons;

    /**
     * NBT key on the stack holding the selected ammo name. The name "arrow" is special-cased
     * throughout: it keeps the weapon's own stats and spawns one arrow entity per shot.
     */
    public static final String CURRENT_AMMO = "current_ammo";

    /**
     * Reads each optional key with a default; only "duration" is read without a hasKey check.
     */
    public BasicRangedWeapon(int id, JsonHelper json, String tab) {

        super(id, json, tab);

        e(json.getInt("duration"));

        charge_stage = json.hasKey("charge_stage") ? json.getInt("charge_stage") : 0;
        charge_time = json.hasKey("charge_time") ? json.getInt("charge_time") : 40;
        basic_damage = json.hasKey("basic_damage") ? json.getFloat("basic_damage") : 4.0f;
        knockback = json.hasKey("knockback") ? json.getFloat("knockback") : 0;
        icons = json.hasKey("icons") ? json.getList("icons") : new LinkedList<String>();
        // An unrecognised mode string makes getByString return null, which is stored as is; the
        // tooltip skips a null mode.
        shoot_mode = json.hasKey("shoot_mode") ? ShootMode.getByString(json.getString("shoot_mode")) : ShootMode.SEMI;
        allowed_ammo = json.hasKey("allowed_ammo") ? json.getList("allowed_ammo") : new LinkedList<String>();
        shoot_number = json.hasKey("shoot_number") ? json.getInt("shoot_number") : 1;
        unbreakable = json.hasKey("unbreakable") && json.getBoolean("unbreakable");
        shoot_delay = json.hasKey("shoot_delay") ? json.getInt("shoot_delay") : 0;
        accuracy = json.hasKey("accuracy") ? json.getFloat("accuracy") : 1;
        shoot_sound = json.hasKey("shoot_sound") ? json.getString("shoot_sound") : "bow";
        // Left null when absent; shootOnce uses it only when the ammo supplies no packet of its
        // own.
        onAttack = json.hasKey("onAttack") ? new DamagePacket(json.getSubJson("onAttack")) : null;

        cw = 1;
        // These six stats are fixed here; only the NBT constructor reads them from data.
        ice_damage = 0;
        gravity = true;
        penetrate = false;
        noeff = false;
        maxRange = 30f;
        maxSpeed = 20f;

        AdventurerEngine.proxy.addSound(shoot_sound);
    }

    /**
     * Rebuilds a weapon from NBT: the base item comes from the nested "theItem" compound and most
     * firing stats from the RangeAttackPacket looked up by the value under "fireArmAttr".
     */
    public BasicRangedWeapon(by nbt) {
        super(nbt.l("theItem"));

        DebugGadgets.debugInfo("loading guns");

        e(nbt.e("duration"));

        // Unbreakable only when the key exists and its value equals 1.
        unbreakable = nbt.b("unbreakable") && nbt.d("unbreakable") == 1;
        charge_stage = nbt.d("charge_stage");
        // A missing key gives 1, as in the JSON constructor.
        shoot_number = nbt.b("shoot_number") ? nbt.e("shoot_number") : 1;
        cw = 1;

        DebugGadgets.debugInfo("allowed_ammo!");
        if (nbt.b("allowed_ammo")) {
            DebugGadgets.debugInfo("hasKey(allowed_ammo)");
            // Each list element's toString() becomes an ammo name; the order is kept and sets the
            // priority used by findHeldAllowedAmmo.
            cg tagList = nbt.m("allowed_ammo");
            allowed_ammo = new LinkedList<>();
            for (int i = 0; i < tagList.c(); i++)
                allowed_ammo.add(tagList.b(i).toString());
        } else {
            allowed_ammo = new LinkedList<>();
        }

        // Icons come from "charge_icons" here, but from "icons" in the JSON constructor.
        if (nbt.b("charge_icons")) {
            cg tagList = nbt.m("charge_icons");
            icons = new LinkedList<>();
            for (int i = 0; i < tagList.c(); i++)
                icons.add(tagList.b(i).toString());
        } else {
            icons = new LinkedList<>();
        }

        RangeAttackPacket packet = RangeAttackPacket.getAttackPacket(nbt.e("fireArmAttr"));
        gravity = packet.gravity;
        penetrate = packet.penetrate;
        noeff = packet.noeff;
        shoot_mode = packet.shoot_mode;
        onAttack = packet.onAttack;
        shoot_delay = packet.shoot_delay;
        accuracy = (float) packet.accuracy;
        basic_damage = (float) packet.basic_damage;
        ice_damage = (float) packet.ice_damage;
        knockback = (float) packet.knockback;
        maxRange = (float) packet.max_range;
        maxSpeed = (float) packet.max_speed;
        shoot_sound = packet.shoot_sound;
        charge_time = packet.charge_time;

        AdventurerEngine.proxy.addSound(shoot_sound);
    }

    /**
     * Fires only if the use reached at least the first charge stage. Example: charge time 40 and 3
     * stages with use_duration 10 gives floor(0.75) = 0, so nothing happens; 14 gives floor(1.05)
     * = 1 and it fires. With charge_stage 0 the stage is always 0, so this path never fires.
     */
    public void a(ye item, abw world, uf player, int timeLeft) {
        if (getCharge_stage(item) < 1) return;
        player.shoot_delay = getShootDelay(item, player);
        handleShoot(player, item, item.q().i(CURRENT_AMMO));
    }

    /**
     * SEMI returns untouched. For AUTO, d_ equals the charge time, so setting use_duration to it
     * makes shootOnce see a full charge: charge time 20 with 4 stages gives floor(20/20*4) = 4,
     * ratio 1.
     */
    public ye b(ye item, abw world, uf player) {
        if (getShoot_mode(item) == ShootMode.SEMI) return item;
        // The use ran out, so the whole charge time was spent.
        item.use_duration = d_(item);
        player.shoot_delay = getShootDelay(item, player);
        handleShoot(player, item, item.q().i(CURRENT_AMMO));
        return item;
    }

    /**
     * Posts a Forge ArrowNockEvent first; if a listener cancels it, event.result is the returned
     * stack.
     */
    public ye a(ye item, abw world, uf player) {
        ArrowNockEvent event = new ArrowNockEvent(player, item);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled())
            return event.result;

        int chargeTime = getCharge_time(item);
        ShootMode mode = getShoot_mode(item);

        // This branch needs a stack tag naming current ammo that the player still holds; otherwise
        // a held allowed ammo is looked up below.
        if (item.p() && item.q().b(CURRENT_AMMO) && hasAmmo(player, item.q().i(CURRENT_AMMO))) {
            if (chargeTime == 0) {
                if (world.I) return item;
                // A delay above 1 blocks the shot. In SEMI mode a blocked use with the delay at or
                // below SEMI_DELAY raises it back to SEMI_DELAY, e.g. 3 becomes 6.
                if (player.shoot_delay > 1) {
                    if (mode == ShootMode.SEMI && player.shoot_delay <= SEMI_DELAY) {
                        player.shoot_delay = SEMI_DELAY;
                    }
                    return item;
                }
                // 即时
                if (player.shoot_delay == 0) {
                    // Fires only at exactly 0; a delay of 1 falls through to the plain return
                    // below without firing.
                    handleShoot(player, item, item.q().i(CURRENT_AMMO));
                    player.shoot_delay = getShootDelay(item, player);
                    return item;
                }
            } else {
                // Charged weapons wait for the delay to reach 1 or less, then pass d_(item) to
                // player.a; firing happens later in b or the four-argument a.
                if (player.shoot_delay > 1) return item;
                player.a(item, d_(item));
            }
            return item;
        }
        // No usable current ammo: the first allowed ammo the player holds becomes current, in
        // allowed_ammo order; if none is held the stack comes back unchanged.
        String newAmmo = findHeldAllowedAmmo(player);
        if (newAmmo != null) {
            updateCurrentAmmo(item, newAmmo);
            // Reads the charge time of the ammo just written, so that ammo's override applies at
            // once.
            if (getCharge_time(item) == 0) { //即发
                if (world.I) return item;
                ye result = handleShoot(player, item, newAmmo);
                player.shoot_delay = getShootDelay(item, player);
                return result;
            }
            player.a(item, d_(item));
            return item;
        }
        return item;
    }

    /**
     * Value a blocked SEMI-mode use restores shoot_delay to; see a(ye, abw, uf).
     */
    private static final int SEMI_DELAY = 6;

    /**
     * AUTO returns the charge time, which b writes into use_duration to mean a full charge; SEMI
     * and a null mode both return the fixed 72000.
     */
    public int d_(ye item) {
        return getShoot_mode(item) == ShootMode.AUTO ? getCharge_time(item) : 72000;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void a(mt register) {
        super.a(register);

        // Stages past the end of the icons list reuse the previous stage's icon, or the item's own
        // icon at the first stage.
        if (charge_stage < 1) return;
        // One icon per charge stage; getIcon indexes this array whenever charge_stage is at least
        // 1.
        chargeIcon = new ms[charge_stage];
        for (int i = 0; i < charge_stage; i++) {
            if (i < icons.size())
                chargeIcon[i] = register.a("dalrarex:" + icons.get(i));
            else
                chargeIcon[i] = i == 0 ? cz : chargeIcon[i - 1];
        }
    }

    @SideOnly(Side.CLIENT)
    private ms[] chargeIcon;

    @SideOnly(Side.CLIENT)
    @Override
    public ms h(ye item) {
        return getIcon(item);
    }

    @SideOnly(Side.CLIENT)
    public ms getIcon(ye item, int renderPass, uf player, ye usingItem, int useRemaining) {
        return getIcon(item);
    }

    @SideOnly(Side.CLIENT)
    public boolean n_() {
        return true;
    }

    public zj c_(ye item) {
        return zj.e;
    }

    private ms getIcon(ye item) {
        int useDuration = item.use_duration;
        // Without charge stages there are no charge icons.
        if (useDuration <= 0 || charge_stage < 1) {
            return cz;
        }

        // Example: useDuration 30, charge time 40, 3 stages gives floor(2.25) = 2, then min(2, 3) - 1 = 1,
        // so chargeIcon[1] is shown. The result is clamped to at least 0 below.
        int stage = Math.min((int) Math.floor((double) useDuration / getCharge_time(item) * charge_stage), chargeIcon.length) - 1;
        stage = Math.max(0, stage);
        return chargeIcon[stage];
    }

    /**
     * Fires shoot_number times using the weapon's count, not the ammo's; each shootOnce rechecks
     * the ammo, so later calls return early once it runs out. Every path of shootOnce returns
     * item, so this returns item too.
     */
    private ye handleShoot(uf player, ye item, String ammoName) {
        ye result = item;
        for (int i = 0; i < shoot_number; i++)
            result = shootOnce(player, item, ammoName);
        return result;
    }

    private ye shootOnce(uf player, ye item, String ammoName) {
        if (!hasAmmo(player, ammoName)) return item;

        if (!unbreakable)
            item.a(1, player);

        // Unlike getCharge_stage, the stage is capped at charge_stage, so the ratio never exceeds
        // 1. Example: use_duration 25, charge time 40, 4 stages gives floor(2.5) = 2, ratio 0.5.
        int chargeStage = Math.min((int) Math.floor((double) item.use_duration / getCharge_time(item) * charge_stage), charge_stage);
        float chargeRatio = (float) chargeStage / charge_stage;
        // Weapons with no real charge (charge time 0 or 1, or no charge stages) always shoot at
        // full strength.
        if (getCharge_time(item) <= 1 || charge_stage < 1)
            chargeRatio = 1f;
        // Damage, ice damage, knockback and, further down, speed scale with the ratio; accuracy
        // and range do not.
        float basicDamage = getBasic_damage(item) * chargeRatio;
        float iceDamage = getIce_damage(item) * chargeRatio;
        float knockBack = getKnockback(item) * chargeRatio;
        float accuracies = getAccuracy(item);
        float inUseMaxRange = getMaxRange(item);
        // Local copies let the ammo change these flags for this shot without touching the fields.
        boolean gravity = this.gravity;
        boolean penetrate = this.penetrate;
        boolean noeff = this.noeff;

        String entityModel = "arrow";
        String sound = shoot_sound;
        DamagePacket pkg = null;

        int entityNum;
        float entitySpeed = getMaxSpeed(item);

        // The name "arrow" skips the ammo lookup: one entity, the arrow model, the weapon's sound
        // and the weapon's packet.
        if ("arrow".equals(ammoName))
            entityNum = 1;
        else {
            // Any other name is cast to BasicAmmo, which sets the entity count, the model and,
            // when non-null, the sound.
            BasicAmmo ammo = (BasicAmmo) BasicAmmo.getAmmoByString(ammoName);
            entityNum = ammo.entity_num;
            // An ammo speed of -1 keeps the weapon's speed.
            if (ammo.entity_speed != -1f) entitySpeed = ammo.entity_speed;
            entityModel = ammo.entity_model;
            sound = ammo.shoot_sound != null ? ammo.shoot_sound : sound;

            // Gravity is replaced by the ammo's value, while penetrate and noeff are OR-ed, so
            // either weapon or ammo can turn them on.
            gravity = ammo.gravity;
            penetrate = penetrate || ammo.penetrate;
            noeff = noeff || ammo.noeff;

            pkg = ammo.onAttack;
        }

        // The ammo's packet wins; the weapon's onAttack is only the fallback and may itself be
        // null.
        pkg = pkg == null ? onAttack : pkg;

        // Applied after any ammo override, so the ammo's speed is charge-scaled as well.
        entitySpeed *= chargeRatio;

        // One sound packet is built per shot and sent once for each spawned entity.
        PlaySoundPacket soundPkg = new PlaySoundPacket(sound, 1.0F, 1.0F / (f.nextFloat() * 0.4F + 1.2F), player);

        // One use spawns shoot_number × entity_num entities: 2 shots of an ammo with entity_num 3
        // give 6.
        for (int i = 0; i < entityNum; i++) {
            EntityBulletGeneral bullet;
            if ("bullet".equals(entityModel)) {
                bullet = new EntityBulletModelBullet(player.q, player, entitySpeed, accuracies);
            } else {
                // Models named "item_<n>" render the item ID parsed from the suffix, e.g.
                // "item_12" gives 12; a non-numeric suffix throws NumberFormatException.
                if (entityModel.startsWith("item_")) {
                    int id = Integer.parseInt(entityModel.substring(5));
                    bullet = new EntityBulletModelItem(player.q, player, entitySpeed, accuracies);
                    ((EntityBulletModelItem)bullet).setRenderItemID(id);
                } else
                    bullet = new EntityBulletModelArrow(player.q, player, entitySpeed, accuracies);
            }
            // Every entity of the shot gets the same charge-scaled stats and the same damage
            // packet.
            bullet.setDamage(basicDamage);
            bullet.setKnockbackStrength(knockBack);
            bullet.setDamagePacket(pkg);
            bullet.setGravity(gravity);
            bullet.setMaxRange(inUseMaxRange);
            bullet.setNoeff(noeff);
            bullet.setPenetrate(penetrate);
            bullet.setIceDamage(iceDamage);

            // Spawning and the sound send happen only when player.q.I is false, while ammo is
            // consumed below in either case.
            if (!player.q.I) {
                player.q.d(bullet);
                PacketDispatcher.sendPacketToPlayer(soundPkg.makePacket(), (Player)player);
            }
        }

        // Called once per shootOnce, not once per entity.
        PlayerTools.consumeAmmo(player, ammoName);

        return item;
    }

    /**
     * The getters below share this shape: no current_ammo tag or "arrow" gives the weapon's value,
     * and an ammo value of -1 here keeps the weapon's delay.
     */
    private int getShootDelay(ye item, uf player) {
        if (item.p() && item.q().b(CURRENT_AMMO)) {
            String ammoName = item.q().i(CURRENT_AMMO);
            if ("arrow".equals(ammoName)) return shoot_delay;

            BasicAmmo ammo = (BasicAmmo) BasicAmmo.getAmmoByString(ammoName);
            return ammo.shootDelay == -1 ? shoot_delay : ammo.shootDelay;
        }
        return shoot_delay;
    }

    /**
     * Ammo damage is added, not substituted: weapon 4 plus ammo 2 gives 6 before the charge ratio.
     * getIce_damage adds the same way; the other getters replace.
     */
    private float getBasic_damage(ye item) {
        if (item.p() && item.q().b(CURRENT_AMMO)) {
            String ammoName = item.q().i(CURRENT_AMMO);
            if ("arrow".equals(ammoName)) return basic_damage;

            BasicAmmo ammo = (BasicAmmo) BasicAmmo.getAmmoByString(ammoName);
            return ammo.basic_damage + basic_damage;
        }
        return basic_damage;
    }

    private float getIce_damage(ye item) {
        if (item.p() && item.q().b(CURRENT_AMMO)) {
            String ammoName = item.q().i(CURRENT_AMMO);
            if ("arrow".equals(ammoName)) return ice_damage;

            BasicAmmo ammo = (BasicAmmo) BasicAmmo.getAmmoByString(ammoName);
            return ammo.ice_damage + ice_damage;
        }
        return ice_damage;
    }

    private float getKnockback(ye item) {
        if (item.p() && item.q().b(CURRENT_AMMO)) {
            String ammoName = item.q().i(CURRENT_AMMO);
            if ("arrow".equals(ammoName)) return knockback;

            BasicAmmo ammo = (BasicAmmo) BasicAmmo.getAmmoByString(ammoName);
            return ammo.knockback == -1.0f ? knockback : ammo.knockback;
        }
        return knockback;
    }

    private float getAccuracy(ye item) {
        if (item.p() && item.q().b(CURRENT_AMMO)) {
            String ammoName = item.q().i(CURRENT_AMMO);
            if ("arrow".equals(ammoName)) return accuracy;

            BasicAmmo ammo = (BasicAmmo) BasicAmmo.getAmmoByString(ammoName);
            return ammo.accuracy == -1.0f ? accuracy : ammo.accuracy;
        }
        return accuracy;
    }

    private float getMaxRange(ye item) {
        if (item.p() && item.q().b(CURRENT_AMMO)) {
            String ammoName = item.q().i(CURRENT_AMMO);
            if ("arrow".equals(ammoName)) return maxRange;

            BasicAmmo ammo = (BasicAmmo) BasicAmmo.getAmmoByString(ammoName);
            return ammo.maxRange == -1.0f ? maxRange : ammo.maxRange;
        }
        return maxRange;
    }

    /**
     * The charge time drives both the icon stage and the charge ratio, so an ammo override changes
     * how long a full charge takes.
     */
    private int getCharge_time(ye item) {
        if (item.p() && item.q().b(CURRENT_AMMO)) {
            String ammoName = item.q().i(CURRENT_AMMO);
            if ("arrow".equals(ammoName)) return charge_time;

            BasicAmmo ammo = (BasicAmmo) BasicAmmo.getAmmoByString(ammoName);
            return ammo.charge_time == -1 ? charge_time : ammo.charge_time;
        }
        return charge_time;
    }

    /**
     * Null in the ammo keeps the weapon's mode, which may itself be null when the config string
     * was unrecognised.
     */
    private ShootMode getShoot_mode(ye item) {
        if (item.p() && item.q().b(CURRENT_AMMO)) {
            String ammoName = item.q().i(CURRENT_AMMO);
            if ("arrow".equals(ammoName)) return shoot_mode;

            BasicAmmo ammo = (BasicAmmo) BasicAmmo.getAmmoByString(ammoName);
            return ammo.shoot_mode == null ? shoot_mode : ammo.shoot_mode;
        }
        return shoot_mode;
    }

    private float getMaxSpeed(ye item) {
        if (item.p() && item.q().b(CURRENT_AMMO)) {
            String ammoName = item.q().i(CURRENT_AMMO);
            if ("arrow".equals(ammoName)) return maxSpeed;

            BasicAmmo ammo = (BasicAmmo) BasicAmmo.getAmmoByString(ammoName);
            return ammo.entity_speed == -1f ? maxSpeed : ammo.entity_speed;
        }
        return maxSpeed;
    }

    private static boolean hasAmmo(uf player, String ammoName) {
        yc ammo = BasicAmmo.getAmmoByString(ammoName);
        return PlayerTools.hasItem(player, ammo);
    }

    /**
     * Returns the first held name in list order, or null when the list is empty or nothing is
     * held.
     */
    private String findHeldAllowedAmmo(uf player) {
        for (String ammoName : allowed_ammo) {
            if (hasAmmo(player, ammoName))
                return ammoName; //result ammo name
        }
        return null;
    }

    /**
     * Writes into the stack's existing tag, or creates a new compound holding only this key when
     * item.p() is false.
     */
    public static void updateCurrentAmmo(ye item, String ammoName) {
        if (item.p())
            item.q().a(CURRENT_AMMO, ammoName);
        else {
            by nbt = new by();
            nbt.a(CURRENT_AMMO, ammoName);
            item.d(nbt);
        }
    }

    /**
     * Unclamped, unlike the stage in shootOnce; its caller only compares it with 1. Example:
     * use_duration 50, charge time 40, 2 stages gives floor(2.5) = 2.
     */
    private int getCharge_stage(ye item) {
        int chargeTime = getCharge_time(item);
        int useDuration = item.use_duration;
        return (int) Math.floor((double) useDuration / chargeTime * charge_stage);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void a(ye itemStack, uf player, List list, boolean advanced) {
        // Without Shift held: base tooltip, the unbreakable line and a hint. With Shift: the
        // weapon's own field values, which ignore ammo overrides, then the current and allowed
        // ammo names through "item.<name>.name" keys passed to bkb.a.
        if (!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
            super.a(itemStack, player, list, advanced);

            if(unbreakable)
                list.add(bkb.a("adv.unbreakable"));
            list.add("");
            list.add(bkb.a("adv.moreinfo"));
        } else {
            list.add(String.format(bkb.a("adv.attr.basic_damage"), basic_damage));
            if (ice_damage > 0) list.add(String.format(bkb.a("adv.attr.ice_damage"), ice_damage));
            list.add(String.format(bkb.a("adv.attr.knockback"), knockback));
            list.add(String.format(bkb.a("adv.attr.shoot_number"), shoot_number));
            list.add(String.format(bkb.a("adv.attr.maxRange"), maxRange));
            if (shoot_mode != null) {
                String mode = null;
                // Only SEMI and AUTO exist, so mode is always set when shoot_mode is non-null.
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
            if (shoot_delay > 0)
                list.add(String.format(bkb.a("adv.attr.shoot_delay"), shoot_delay));
            // Shown even when 0, unlike shoot_delay, which needs a positive value.
            if (charge_time >= 0)
                list.add(String.format(bkb.a("adv.attr.charge_time"), charge_time));
            if (charge_stage > 0)
                list.add(String.format(bkb.a("adv.attr.charge_stage"), charge_stage));
            list.add(String.format(bkb.a("adv.attr.accuracy"), accuracy));

            if (itemStack.p() && itemStack.q().b(CURRENT_AMMO))
                list.add(String.format(bkb.a("adv.attr.current_ammo"), bkb.a("item." + itemStack.q().i(CURRENT_AMMO) + ".name")));

            list.add(bkb.a("adv.attr.allowed_ammo"));
            for (String ammoName : allowed_ammo)
                list.add("  -" + bkb.a("item." + ammoName + ".name"));
        }
    }
}
