/*
 * Checks the mod's potion effects on damage. Effects are put on a mob made by BulletTest.mob and
 * on the host player, hits go through hit, and the results are read back with aN(). The mob is
 * removed at the end of each test, and the player's effects are cleared, because the host is
 * shared with other test classes.
 */
package com.dalrarex;

import static com.dalrarex.BulletTest.played;
import static org.junit.jupiter.api.Assertions.*;

import com.dalrarex.common.potion.PotionLoader;

import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.nb;
import unnamed.ni;
import unnamed.nj;
import unnamed.of;

class PotionTest extends TestHost
{
    /** A hit without the hurt resistance of the last one; the sounds it played. */
    static List<String> hit(of target, nb source, float amount)
    {
        // Reset on every call, since the tests hit the same target several times with no tick
        // between.
        target.af = 0;
        return recorded(() -> target.a(source, amount));
    }

    /** Easy hurt, defend, foresight and resentment change real damage through LivingHurtEvent; sprinter is registered. */
    @Test
    void potionsChangeDamage()
    {
        clearInventory();
        host.player.effects.clear();
        BulletTest.Mob m = BulletTest.mob(580, 10, 580);
        m.c(new nj(PotionLoader.easyHurt.H, 100, 1));
        hit(m, new nb("onFire"), 3);
        assertEquals(15, m.aN(), 1e-4);
        // The generic hit lowers aN() by exactly its 3, from 15 to 12, so easy hurt changes the
        // fire hit but not this one.
        hit(m, new nb("generic"), 3);
        assertEquals(12, m.aN(), 1e-4);

        m.effects.clear();
        m.c(new nj(PotionLoader.defend.H, 100, 0));
        assertTrue(played(hit(m, nb.a(host.player), 5), "dalrarex:defend"));
        // Still 12 after a hit of 5, so defend took the whole hit before being removed.
        assertEquals(12, m.aN(), 1e-4);
        assertTrue(m.effects.isEmpty(), "defend used up, level 1 gives no foresight");

        host.player.c(new nj(PotionLoader.foresight.H, 100, 0));
        host.player.c(new nj(PotionLoader.resentment.H, 100, 0));
        hit(m, nb.a(host.player), 5);
        // Foresight level 1 gives 1.2 and resentment 1.1: 5 * 1.2 * 1.1 = 6.6, so 12 - 6.6 = 5.4.
        assertEquals(12 - 5 * 1.2F * 1.1F, m.aN(), 1e-4);
        assertFalse(host.player.a(PotionLoader.foresight), "foresight used up");
        assertTrue(host.player.a(PotionLoader.resentment));
        host.player.effects.clear();
        m.x();

        // Slot 35 sits between easyHurt at 32 and resentment at 36, as StartTest checks.
        assertSame(PotionLoader.sprinter, ni.a[35]);
        assertEquals("potion.sprinter", PotionLoader.sprinter.a());
    }

    /** Potion levels: amplifier + 1 is the level; easy hurt adds it to magic and wither; defend's sound by level and its foresight of level - 1; foresight 20 % a level. */
    @Test
    void potionLevels()
    {
        host.player.effects.clear();
        clearInventory();
        BulletTest.Mob m = BulletTest.mob(590, 10, 590);
        m.c(new nj(PotionLoader.easyHurt.H, 100, 2));
        m.c(new nj(PotionLoader.defend.H, 100, 1));
        hit(m, new nb("wither"), 1);
        assertEquals(16, m.aN(), 1e-4);
        // Defend is still present after the wither hit, so that hit did not use it up.
        assertTrue(m.a(PotionLoader.defend), "fire, wither and magic pass defend");
        m.k(PotionLoader.easyHurt.H);

        assertTrue(played(hit(m, nb.a(host.player), 5), "dalrarex:defend_strong"));
        // Defend of level 2 leaves foresight of level 1, whose amplifier c() is 0.
        assertEquals(0, m.b(PotionLoader.foresight).c());
        m.c(new nj(PotionLoader.defend.H, 100, 7));
        assertTrue(played(hit(m, nb.a(host.player), 5), "dalrarex:defend_just"));
        // Defend of level 8 leaves foresight of level 7, amplifier 6.
        assertEquals(6, m.b(PotionLoader.foresight).c());
        m.c(new nj(PotionLoader.defend.H, 100, 15));
        assertFalse(hit(m, nb.a(host.player), 5).toString().contains("defend"), "level 16 is silent");
        // Still 16, so even the silent level 16 takes the whole hit.
        assertEquals(16, m.aN(), 1e-4);

        host.player.c(new nj(PotionLoader.foresight.H, 100, 1));
        hit(m, nb.a(host.player), 5);
        // Foresight of level 2 adds 40 %: 5 * 1.4 = 7, so 16 - 7 = 9.
        assertEquals(16 - 5 * 1.4F, m.aN(), 1e-4);
        m.x();
    }
}
