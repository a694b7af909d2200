package com.dalrarex;

import static com.dalrarex.BulletTest.played;
import static org.junit.jupiter.api.Assertions.*;

import com.dalrarex.common.CommonConfig;
import com.dalrarex.common.items.blank.ranged_weapon.BasicRangedWeapon;
import com.dalrarex.network.client2server.RequestSlideStep;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import unnamed.nj;
import unnamed.yc;
import unnamed.ye;

class KeyTest extends TestHost
{
    /** The client presses a key for one tick, the server gets the packet on the next, then the key comes up. */
    static List<String> key(int code)
    {
        Keyboard.press(code);
        List<String> log = recorded(() -> ticks(2));
        Keyboard.release(code);
        ticks(1);
        return log;
    }

    static boolean has(List<String> log, String prefix)
    {
        for (String line : log) if (line.startsWith(prefix)) return true;
        return false;
    }

    /** Down and up keys switch test_rifle's current ammo among the allowed ammo held, with the switch sound; the HUD lists them with counts. */
    @Test
    void ammoSwitchKeys()
    {
        ye rifle = WeaponTest.arm(new ye(yc.n, 3), new ye(WeaponTest.AMMO, 5));
        BasicRangedWeapon.updateCurrentAmmo(rifle, "arrow");
        assertTrue(played(key(Keyboard.KEY_DOWN), "dalrarex:switch_ammo"));
        assertEquals("rifle_bullet", rifle.q().i("current_ammo"));
        key(Keyboard.KEY_UP);
        assertEquals("arrow", rifle.q().i("current_ammo"));

        List<String> hud = recorded(() -> host.client.frame(0));
        assertTrue(has(hud, "renderItem 262 3 ") && has(hud, "drawString 3 "), hud.toString());
        assertTrue(has(hud, "renderItem 5257 5 ") && has(hud, "drawString 5 "), hud.toString());

        // arrow current but listed second
        List<String> allowed = ((BasicRangedWeapon) rifle.b()).allowed_ammo;
        Collections.reverse(allowed);
        try
        {
            hud = recorded(() -> host.client.frame(0));
            assertTrue(has(hud, "renderItem 262 3 "), hud.toString());
        }
        finally
        {
            Collections.reverse(allowed);
        }
    }

    /** Presses C after the 500 ms cooldown with the client player's motion (x, z) and yaw; returns the motion the dash adds. */
    static String dash(double x, double z, float yaw) throws InterruptedException
    {
        Thread.sleep(500);
        host.clientPlayer.x = x;
        host.clientPlayer.z = z;
        host.clientPlayer.A = yaw;
        key(Keyboard.KEY_C);
        return Math.round((host.clientPlayer.x - x) * 100) / 100.0 + " " + Math.round((host.clientPlayer.z - z) * 100) / 100.0;
    }

    /** Key C dashes the client and asks the server for a slide step: food 4, hurt resistance, sound, dur_delay; the use key renews dur_delay. */
    @Test
    void slideStepKey() throws InterruptedException
    {
        clearInventory();
        host.player.bG.d = false;
        host.player.effects.clear();
        host.player.bI().a(20);
        host.clientPlayer.bI().a(20);
        host.clientPlayer.x = host.clientPlayer.z = 0;
        Keyboard.press(Keyboard.KEY_C);
        List<String> log = recorded(() -> ticks(2));
        Keyboard.release(Keyboard.KEY_C);
        assertEquals(1.2 / 2.5, Math.hypot(host.clientPlayer.x, host.clientPlayer.z), 1e-6);
        assertEquals(16, host.player.bI().a());
        assertEquals(CommonConfig.slideStepTick - 1, host.player.af);
        assertEquals(CommonConfig.resumeStop - 1, host.player.dur_delay);
        assertTrue(played(log, "dalrarex:slide_step"));
        ticks(1);

        host.player.dur_delay = 0;
        Keyboard.press(host.client.u.S.d);
        ticks(2);
        Keyboard.release(host.client.u.S.d);
        assertEquals(CommonConfig.resumeStop - 1, host.player.dur_delay);
        ticks(2);

        // the dash follows the motion, or the facing when standing still
        assertEquals("0.48 0.0", dash(0.1, 0, 0));
        assertEquals("-0.48 0.0", dash(0, 0, 90));
    }

    static int slide(int food)
    {
        host.player.bI().a(food);
        PacketDispatcher.sendPacketToServer(new RequestSlideStep().makePacket());
        ticks(1);
        return food - host.player.bI().a();
    }

    /** Slide step food cost: 3 with speed alone, 4 with both, 8 with slowness alone, never below 0, none in creative. */
    @Test
    void slideStepFoodCost()
    {
        clearInventory();
        host.player.effects.clear();
        host.player.c(new nj(1, 100, 0));
        assertEquals(3, slide(20));
        host.player.c(new nj(2, 100, 0));
        assertEquals(4, slide(20));
        host.player.k(1);
        assertEquals(8, slide(20));
        assertEquals(2, slide(2));
        host.player.bG.d = true;
        assertEquals(0, slide(20));
        host.player.bG.d = false;
        host.player.effects.clear();
    }
}
