/*
 * Fires bullets and applies damage packets in the shared test server world, advances the world
 * with ticks(), and reads results back from entities, NBT and the recorded sound log. Targets come
 * from mob() and bullets from shoot(). shoot() fixes every bullet's damage at 5, so each expected
 * aN() reading works out as 20 minus whole hits. sweep() runs after each test and calls x() on
 * leftover bullets and Mob targets. Each test uses its own spot (500, 520, 540) in the same world.
 */
package com.dalrarex;

import static org.junit.jupiter.api.Assertions.*;

import com.dalrarex.common.entity.projectiles.EntityBulletGeneral;
import com.dalrarex.common.entity.projectiles.EntityBulletModelArrow;
import com.dalrarex.common.entity.projectiles.EntityBulletModelItem;
import com.dalrarex.common.gadgets.AdditionBombs;
import com.dalrarex.common.gadgets.DamagePacket;
import com.dalrarex.util.JsonHelper;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import unnamed.abw;
import unnamed.by;
import unnamed.nj;
import unnamed.nn;
import unnamed.of;

class BulletTest extends TestHost
{
    /** A small living target. */
    public static class Mob extends of
    {
        public Mob(abw world) { super(world); }
    }

    static abw world() { return host.server.worldServers[0]; }

    static Mob mob(double x, double y, double z)
    {
        Mob m = new Mob(world());
        m.b(x, y, z);
        world().d(m);
        return m;
    }

    /** The player stands at (500, 10, 500) looking along +z. */
    static void aim() { host.player.b(500, 10, 500, 0F, 0F); }

    /**
     * Collects the EntityBulletGeneral entities of the first server world whose M field is false.
     */
    static List<EntityBulletGeneral> bullets()
    {
        List<EntityBulletGeneral> list = new ArrayList<EntityBulletGeneral>();
        for (nn e : world().e) if (e instanceof EntityBulletGeneral && !e.M) list.add((EntityBulletGeneral) e);
        return list;
    }

    static by nbt(nn e)
    {
        by tag = new by();
        e.e(tag);
        return tag;
    }

    static boolean played(List<String> log, String sound)
    {
        // The space after the sound name keeps a name from matching a longer name that starts with
        // it.
        for (String line : log) if (line.startsWith("play " + sound + " ")) return true;
        return false;
    }

    /** Removes the bullets and targets left in the server world. */
    @AfterEach
    void sweep()
    {
        // Bullets and Mob targets from any test are matched, and one extra tick runs after the x()
        // calls before the next test starts.
        for (nn e : world().e) if (e instanceof EntityBulletGeneral || e instanceof Mob) e.x();
        ticks(1);
    }

    static EntityBulletGeneral shoot(EntityBulletGeneral b)
    {
        // Every bullet fired through here carries damage 5, so a target reading 20 drops to 15 on
        // one hit and to 10 on a second.
        b.setDamage(5);
        world().d(b);
        return b;
    }

    /** Flight with drag and gravity, range limit, nearest hit with knockback, penetration, lodging, NBT, item render id. */
    @Test
    void bulletsFlyHitLodgeAndSave()
    {
        aim();
        EntityBulletGeneral b = shoot(new EntityBulletModelArrow(world(), host.player, 2F, 1F));
        // The values are copied before the tick. After it, b.w must have grown by the old b.z, b.z
        // must be scaled by 0.99, and b.y must be scaled by 0.99 and then lowered by 0.05.
        double z = b.w, mz = b.z, my = b.y;
        ticks(1);
        assertEquals(z + mz, b.w, 1e-9);
        assertEquals(mz * 0.99F, b.z, 1e-6);
        assertEquals(my * 0.99F - 0.05F, b.y, 1e-6);
        // With gravity off, b.y must not change across a tick. With a range of 5 the bullet
        // survives one more tick and ends on the next, as the two b.M asserts show.
        b.setGravity(false);
        b.setMaxRange(5);
        my = b.y;
        ticks(1);
        assertEquals(my, b.y, 0);
        assertFalse(b.M);
        ticks(1);
        assertTrue(b.M, "past its range of 5");

        // near is 2 ahead along +z and far is 0.8 beyond it, so near is met first. Only near loses
        // the 5, the bullet ends, and far keeps 20.
        Mob near = mob(500, 10, 502), far = mob(500, 10, 502.8);
        b = shoot(new EntityBulletModelArrow(world(), host.player, 2F, 1F));
        b.setKnockbackStrength(1);
        ticks(1);
        assertEquals(15, near.aN(), 1e-4);
        assertEquals(20, far.aN(), 0);
        assertTrue(b.M);
        assertEquals(0.6, near.z, 0.01);
        assertEquals(0.1, near.y, 1e-9);
        assertEquals(1, near.aU());
        near.af = 0;
        // beside the path, met after near: the crossed entity stays the target
        Mob side = mob(500.5, 10, 502);
        b = shoot(new EntityBulletModelArrow(world(), host.player, 2F, 1F));
        b.setPenetrate(true);
        ticks(1);
        // near already took 5, so this hit leaves it at 10. side keeps 20, and with
        // setPenetrate(true) b.M stays false.
        assertEquals(10, near.aN(), 1e-4);
        assertEquals(20, side.aN(), 0);
        assertFalse(b.M, "a penetrating bullet flies on");

        b.x();
        near.x();
        far.x();
        side.x();
        // Block id 1 is set at (499, 11, 502). The next bullet lodges there and never reaches
        // behind at z 503.5.
        world().setBlock(499, 11, 502, 1);
        Mob behind = mob(500, 10, 503.5);
        b = shoot(new EntityBulletModelArrow(world(), host.player, 2F, 1F));
        ticks(10);
        assertFalse(b.M);
        by tag = nbt(b);
        ticks(1);
        world().setBlock(499, 11, 502, 0);
        assertTrue(b.M, "gone after 10 ticks in the block");
        assertEquals(20, behind.aN(), 0);
        behind.x();
        assertEquals(1, tag.c("inGround"));
        assertEquals(502, tag.d("zTile"));
        // A fresh bullet loaded with f(tag) must write back an equal tag, so reading and writing
        // agree on every key the tag holds.
        EntityBulletGeneral loaded = new EntityBulletModelArrow(world());
        loaded.f(tag);
        assertEquals(tag, nbt(loaded));

        EntityBulletModelItem item = new EntityBulletModelItem(world(), host.player, 2F, 1F);
        item.setRenderItemID(5256);
        world().d(item);
        ticks(1);
        // The client copy, found through host.client.f.a(item.k) one tick after spawning, must
        // carry the same renderItemID of 5256.
        assertEquals(5256, ((EntityBulletModelItem) host.client.f.a(item.k)).renderItemID);
    }

    /** Attack packet 1 queues 2 bombs due at 10 and 20 updates, with sound; bomb effects by chance; a dead entity's bombs are dropped. */
    @Test
    void additionBombs()
    {
        Mob m = mob(520, 10, 520);
        // Packet 1 is applied with zero direct damage, so m changes only through effects and
        // queued bombs: nothing by tick 9, 2 at tick 10 with the bomb sound, 2 more at tick 20,
        // leaving 16.
        DamagePacket.getPacket(1).causeDamage(host.player, m, 0, 0, null);
        assertTrue(m.i(2), "slowness");
        ticks(9);
        assertEquals(20, m.aN(), 0);
        List<String> log = recorded(() -> ticks(1));
        assertEquals(18, m.aN(), 1e-4);
        assertTrue(played(log, "dalrarex:bomb"));
        ticks(9);
        assertEquals(18, m.aN(), 1e-4);
        ticks(1);
        assertEquals(16, m.aN(), 1e-4);

        // Percent 1 applies effect 4 and percent 0 withholds effect 5. Each bomb deals 1 after a
        // delay of 1, so one tick takes m from 16 to 14.
        AdditionBombs.addBomb(m, new AdditionBombs().setDamage(1).setDelay(1).setPercent(1).setEffects(new nj[] {new nj(4, 50, 0)}).setAttacker(host.player));
        AdditionBombs.addBomb(m, new AdditionBombs().setDamage(1).setDelay(1).setPercent(0).setEffects(new nj[] {new nj(5, 50, 0)}).setAttacker(host.player));
        ticks(1);
        assertEquals(14, m.aN(), 1e-4);
        assertTrue(m.i(4));
        assertFalse(m.i(5));

        DamagePacket.getPacket(1).causeDamage(host.player, m, 0, 0, null);
        // An update that finds the entity dead drops its bombs.
        m.M = true;
        m.l_();
        m.M = false;
        // The new packet's bombs would be due at ticks 10 and 20, but they were dropped, so 20
        // ticks leave 14.
        ticks(20);
        assertEquals(14, m.aN(), 1e-4);
    }

    static DamagePacket packet(String json)
    {
        // getBytes uses the platform default charset.
        return new DamagePacket(new JsonHelper(new ByteArrayInputStream(json.getBytes())));
    }

    /** DamagePacket rules: chance 0 never, 1 always, a chance list shorter than the effects gives none; bombs of two packets on one entity each go off when due. */
    @Test
    void damagePacketChancesAndBombs()
    {
        Mob m = mob(540, 10, 540);
        // The player's effects are cleared first, so the attacker check below sees only this
        // packet.
        host.player.effects.clear();
        // effect_wounded holds two triples with chances 1 and 0, so only effect 4 reaches m.
        // effect_attacker has one triple but an empty chance list, so the player gets nothing.
        packet("{effect_wounded:[4,50,0,5,50,0],p_effect_wounded:[1,0],effect_attacker:[4,50,0],p_effect_attacker:[]}")
                .causeDamage(host.player, m, 0, 0, null);
        assertTrue(m.i(4));
        assertFalse(m.i(5));
        assertFalse(host.player.i(4));

        // Three bombs of damage 1 every 2 ticks fall due at ticks 2, 4 and 6, and two every 3
        // ticks at ticks 3 and 6. That gives 19, 18, 17, 17, then 15 when both land on tick 6.
        packet("{bomb:{damage:1,delay:2},bomb_amount:3}").causeDamage(host.player, m, 0, 0, null);
        packet("{bomb:{damage:1,delay:3},bomb_amount:2}").causeDamage(host.player, m, 0, 0, null);
        List<String> log = new ArrayList<String>();
        for (float health : new float[] {20, 19, 18, 17, 17, 15, 15, 15})
        {
            log.addAll(recorded(() -> ticks(1)));
            assertEquals(health, m.aN(), 1e-4);
        }
        // The log is gathered over all eight ticks, so this check covers every bomb.
        assertFalse(played(log, "dalrarex:null"), "a bomb without a sound plays none");
    }
}
