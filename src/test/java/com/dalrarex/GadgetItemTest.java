/*
 * Tests the ring items against the shared server player: gems stored into a green ring, the
 * max-health and attack changes that ring brings, and the food refill of the During ring. Ring
 * effects take hold only on a refresh, so refresh() sets dur_delay to 1 and runs one server tick
 * before each reading. Each test first clears the inventory and puts rings straight into slots of
 * host.player.bn.a.
 */
package com.dalrarex;

import static org.junit.jupiter.api.Assertions.*;

import com.dalrarex.common.items.ItemLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.by;
import unnamed.jv;
import unnamed.ni;
import unnamed.nj;
import unnamed.nn;
import unnamed.ss;
import unnamed.ye;

class GadgetItemTest extends TestHost
{
    /** One refresh of the ring effects: dur_delay runs out on the next server tick. */
    private static void refresh()
    {
        host.player.dur_delay = 1;
        ticks(1);
    }

    private static int droppedGems()
    {
        // Counts ss entities in the first server world whose M field is false and whose item.d
        // equals the life gem's cv. Callers compare against a count taken before, so gems from
        // earlier steps do not skew the result.
        int n = 0;
        for (nn e : host.server.worldServers[0].e)
            if (e instanceof ss && !e.M && ((ss) e).item.d == ItemLoader.itemLifeGem.cv) n++;
        return n;
    }

    /** A gem charges the first ring, a sneaking click on the ring drops a gem back, the ring shows it and adds health. */
    @Test
    void lifeGemAndGreenRing()
    {
        clearInventory();
        host.player.sneaking = false;
        hold(new ye(ItemLoader.itemLifeGem, 3));
        host.player.bn.a[5] = new ye(ItemLoader.itemGreenRing);
        host.player.bn.a[6] = new ye(ItemLoader.itemGreenRing);
        // Two right-clicks with 3 held gems put 2 into the ring in slot 5 and leave 1 in hand. The
        // ring in slot 6 gets no tag because the first ring takes the charge.
        rightClick();
        rightClick();
        assertEquals(1, host.player.aZ().b);
        assertEquals(2, host.player.bn.a[5].q().e("amount"));
        assertFalse(host.player.bn.a[6].p());
        List<String> tip = new ArrayList<String>();
        ItemLoader.itemGreenRing.a(host.clientPlayer.bn.a[5], host.clientPlayer, tip, false);
        assertEquals("[Gems stored: 2, Each stored gem grants extra health., Right-click to take a gem back.]", tip.toString());
        // Two stored gems at +2 each give 20 + 4 = 24 after the refresh.
        refresh();
        assertEquals(24.0F, host.player.getMaxHealth());

        int before = droppedGems();
        // bn.c is set to 5, the ring's slot, on both the server player and the client player.
        host.player.bn.c = host.clientPlayer.bn.c = 5;
        host.player.sneaking = true;
        // Three sneaking clicks against 2 stored gems empty the ring to 0 but drop only 2 gems, so
        // the extra click drops nothing.
        rightClick();
        rightClick();
        rightClick();
        host.player.sneaking = false;
        assertEquals(0, host.player.bn.a[5].q().e("amount"));
        assertEquals(before + 2, droppedGems());
        // Gem entities are matched whatever their M field, and the last refresh runs with no ring
        // and no gems held.
        for (nn e : host.server.worldServers[0].e) if (e instanceof ss && ((ss) e).item.d == ItemLoader.itemLifeGem.cv) e.x();
        clearInventory();
        refresh();
    }

    private static float damageDealt()
    {
        jv target = new jv(host.server.worldServers[0], "Target");
        host.player.attack(target);
        // Each target is new and is expected to start at 20, so the damage dealt is 20 minus what
        // is left.
        return 20.0F - target.getHealth();
    }

    /** Ring rules: +2 max health a point at the refresh, removed at 0 or without a ring; +10 % attack only when empty; no ring, no charge. */
    @Test
    void greenRingAmounts()
    {
        clearInventory();
        host.player.effects.clear();
        hold(new ye(ItemLoader.itemLifeGem, 2));
        // With no ring anywhere, the click keeps both gems in hand.
        rightClick();
        assertEquals(2, host.player.aZ().b);
        hold(null);
        ye ring = host.player.bn.a[3] = new ye(ItemLoader.itemGreenRing);
        // An empty ring raises the base 2.0 by 10 % to 2.2.
        assertEquals(2.2F, damageDealt(), 1e-4);
        ring.d(new by());
        ring.q().a("amount", 3);
        // The bonus is 2 per stored point: amount 3 gives 26 and amount 1 gives 22. With gems
        // stored, the attack is back to 2.0.
        refresh();
        assertEquals(26.0F, host.player.getMaxHealth());
        assertEquals(2.0F, damageDealt(), 1e-4);
        ring.q().a("amount", 1);
        refresh();
        assertEquals(22.0F, host.player.getMaxHealth());
        ring.q().a("amount", 0);
        refresh();
        assertEquals(20.0F, host.player.getMaxHealth());
        assertEquals(2.2F, damageDealt(), 1e-4);
        ring.q().a("amount", 2);
        refresh();
        // The refresh at amount 2 runs with the ring in place. Once the ring is taken out, the
        // next refresh brings max health back to 20.
        host.player.bn.a[3] = null;
        refresh();
        assertEquals(20.0F, host.player.getMaxHealth());
    }

    /** The During ring adds 1 food every resumeRate (40) ticks, up to 20, not while hungry or without the ring. */
    @Test
    void duringRingRestoresFood()
    {
        clearInventory();
        host.player.effects.clear();
        host.player.bn.a[4] = new ye(ItemLoader.itemDuring);
        // Food 10 rises by 1 on the refresh. The next point takes 40 ticks: 39 ticks leave 11 and
        // the 40th gives 12.
        host.player.getFoodStats().setFoodLevel(10);
        refresh();
        assertEquals(11, host.player.getFoodStats().getFoodLevel());
        ticks(39);
        assertEquals(11, host.player.getFoodStats().getFoodLevel());
        ticks(1);
        assertEquals(12, host.player.getFoodStats().getFoodLevel());
        // At 20 nothing is added.
        host.player.getFoodStats().setFoodLevel(20);
        refresh();
        assertEquals(20, host.player.getFoodStats().getFoodLevel());
        host.player.getFoodStats().setFoodLevel(10);
        // While the effect built from ni.s.H is active the ring adds nothing. Without the ring in
        // slot 4 nothing is added either.
        host.player.c(new nj(ni.s.H, 200, 0));
        refresh();
        assertEquals(10, host.player.getFoodStats().getFoodLevel());
        host.player.effects.clear();
        host.player.bn.a[4] = null;
        refresh();
        assertEquals(10, host.player.getFoodStats().getFoodLevel());
        host.player.getFoodStats().setFoodLevel(20);
    }
}
