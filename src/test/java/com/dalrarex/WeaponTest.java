package com.dalrarex;

import static com.dalrarex.BulletTest.bullets;
import static com.dalrarex.BulletTest.played;
import static org.junit.jupiter.api.Assertions.*;

import com.dalrarex.common.entity.projectiles.EntityBulletModelArrow;
import com.dalrarex.common.entity.projectiles.EntityBulletModelBullet;
import com.dalrarex.common.items.blank.ranged_weapon.BasicAmmo;
import com.dalrarex.common.items.blank.ranged_weapon.BasicRangedWeapon;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import unnamed.nn;
import unnamed.yc;
import unnamed.ye;
import unnamed.zj;

class WeaponTest extends TestHost
{
    static final yc BLADE = yc.g[5258], RIFLE = yc.g[5259], AMMO = yc.g[5257];

    @AfterEach
    void sweep()
    {
        new BulletTest().sweep();
    }

    /** Holds a new test_rifle with the given ammo in the next slots, on both sides. */
    static ye arm(ye... ammo)
    {
        clearInventory();
        host.player.bG.d = false;
        host.player.shoot_delay = 0;
        BulletTest.aim();
        ye rifle = hold(new ye(RIFLE));
        for (int i = 0; i < ammo.length; i++)
        {
            host.player.bn.a[i + 1] = ammo[i];
            host.clientPlayer.bn.a[i + 1] = ammo[i].m();
        }
        return rifle;
    }

    static double damage(nn bullet)
    {
        return BulletTest.nbt(bullet).h("damage");
    }

    static List<String> tooltip(ye stack)
    {
        List<String> list = new ArrayList<String>();
        stack.b().a(stack, host.clientPlayer, list, false);
        return list;
    }

    /** frost_blade blocks for 72000 ticks, hits with its damage modifier, wears, runs attack packet 1 (slowness, bombs, ice damage). */
    @Test
    void meleeWeapon()
    {
        clearInventory();
        host.player.bG.d = false;
        ye blade = hold(new ye(BLADE));
        assertEquals("[A blade cold to the touch.]", tooltip(blade).toString());
        rightClick();
        assertSame(blade, host.player.getItemInUse());
        assertEquals(zj.d, BLADE.c_(blade));
        assertEquals(72000, BLADE.d_(blade));
        host.player.releaseItemInUse();

        BulletTest.Mob m = BulletTest.mob(560, 10, 560);
        assertTrue(host.player.attack(m));
        assertEquals(1, blade.k());
        assertTrue(m.i(2), "slowness");
        float health = m.aN();
        ticks(10);
        assertEquals(health - 2, m.aN(), 1e-4, "first bomb");
        assertEquals(20 - 9 - 2 - 2, m.aN(), 1e-4, "attack 2 + modifier 7, ice 2, bomb 2");
    }

    /** test_rifle takes the first allowed ammo held, AUTO fires when use runs out, SEMI fires on release; each shot spawns, sounds, spends, wears, delays; tooltips. */
    @Test
    void rangedWeapon()
    {
        ye rifle = arm(new ye(AMMO, 5));
        List<String> log = recorded(() -> {
            rightClick();
            ticks(9);
        });
        assertEquals("rifle_bullet", rifle.q().i("current_ammo"));
        assertEquals(1, bullets().size());
        assertTrue(bullets().get(0) instanceof EntityBulletModelBullet);
        assertTrue(played(log, "dalrarex:auto_shot"));
        assertEquals(4, host.player.bn.a[1].b);
        assertEquals(1, rifle.k());
        assertEquals(2 - 1, host.player.shoot_delay);

        sweep();
        rifle = arm(new ye(yc.n, 3));
        log = recorded(() -> {
            rightClick();
            ticks(39);
            host.player.releaseItemInUse();
            ticks(1);
        });
        assertEquals(1, bullets().size());
        assertTrue(bullets().get(0) instanceof EntityBulletModelArrow);
        assertEquals(6, damage(bullets().get(0)), 1e-6);
        assertTrue(played(log, "dalrarex:rifle_shot"));
        assertEquals(2, host.player.bn.a[1].b);
        assertEquals(1, rifle.k());
        assertEquals(10 - 1, host.player.shoot_delay);

        assertEquals("[Hold to charge, release to fire., , Hold Shift for more information]", tooltip(rifle).toString());
        Keyboard.press(Keyboard.KEY_LSHIFT);
        List<String> shift = tooltip(rifle);
        Keyboard.release(Keyboard.KEY_LSHIFT);
        assertTrue(shift.contains("Damage: 6.0") && shift.contains("Fire mode: Semi-automatic") && shift.contains("Charge stages: 2"), shift.toString());
        assertTrue(shift.contains("Current ammo: Arrow") && shift.contains("  -Rifle Bullet"), shift.toString());
    }

    /** Ranged rules: release before the first charge stage fires nothing, a shot's damage scales with its stage, ammo is chosen in allowed order and switched when the current one is gone; a charge-0 ammo taken that way fires on the server alone and sets the shoot delay. */
    @Test
    void chargeStagesAndAmmoChoice() throws Exception
    {
        ye rifle = arm(new ye(yc.n, 5), new ye(AMMO, 5));
        rightClick();
        ticks(4);
        host.player.releaseItemInUse();
        assertEquals("arrow", rifle.q().i("current_ammo"));
        assertEquals(0, bullets().size());
        assertEquals(5, host.player.bn.a[1].b);

        rightClick();
        ticks(24);
        host.player.releaseItemInUse();
        assertEquals(3, damage(bullets().get(0)), 1e-6, "stage 1 of 2");

        sweep();
        host.player.shoot_delay = 0;
        host.player.bn.a[1] = host.clientPlayer.bn.a[1] = null;
        rightClick();
        ticks(9);
        assertEquals("rifle_bullet", rifle.q().i("current_ammo"));
        assertEquals(1, bullets().size());
        assertEquals(2 + 6, damage(bullets().get(0)), 1e-6, "AUTO fires when fully charged");

        sweep();
        Field charge = AMMO.getClass().getField("charge_time");
        charge.setAccessible(true);
        int chargeTime = charge.getInt(AMMO);
        charge.setInt(AMMO, 0);
        try
        {
            arm(new ye(AMMO, 5));
            rightClick();
            assertEquals(1, bullets().size());
            assertEquals(2 - 1, host.player.shoot_delay);
        }
        finally
        {
            charge.setInt(AMMO, chargeTime);
        }
    }

    /** Weapons from JSON: an AUTO gun without charge stages fires at full strength and, for ammo of speed -1, at its own speed; a gun without allowed ammo or icons registers, shows its tooltip and draws. */
    @Test
    void weaponsFromJson()
    {
        BasicAmmo slug = new BasicAmmo(31010, FormulaAndJsonTest.json("{'name':'j_slug','icon':'s','duration':16,'entity_speed':-1}"), "dalrarex_items");
        BasicRangedWeapon auto = new BasicRangedWeapon(31011, FormulaAndJsonTest.json(
                "{'name':'j_auto','icon':'g','duration':300,'shoot_mode':'Auto','allowed_ammo':['j_slug']}"), "dalrarex_items");
        arm(new ye(slug, 5));
        ye gun = hold(new ye(auto));
        rightClick();
        ticks(20);
        assertSame(auto.cz, auto.h(gun), "no charge icons while in use");
        ticks(19);
        assertEquals(1, bullets().size());
        nn bullet = bullets().get(0);
        assertEquals(4, damage(bullet), 1e-6);
        // the gun's speed 20, times 1.5 at launch
        assertEquals(30, Math.sqrt(bullet.x * bullet.x + bullet.y * bullet.y + bullet.z * bullet.z), 1);

        BasicRangedWeapon bare = new BasicRangedWeapon(31012, FormulaAndJsonTest.json(
                "{'name':'j_bare','icon':'b','duration':300,'charge_stage':2}"), "dalrarex_items");
        bare.a(host.client.icons);
        gun = hold(new ye(bare));
        rightClick();
        assertNull(host.player.getItemInUse());
        Keyboard.press(Keyboard.KEY_LSHIFT);
        List<String> shift = tooltip(gun);
        Keyboard.release(Keyboard.KEY_LSHIFT);
        assertEquals("Allowed ammo:", shift.get(shift.size() - 1));
        gun.use_duration = 30;
        assertSame(bare.cz, bare.h(gun));
    }
}
