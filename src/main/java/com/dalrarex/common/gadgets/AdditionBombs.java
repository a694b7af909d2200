/*
 * Delayed extra hits on a living entity, configured through chainable setters. addBomb files each
 * hit into a static map from entity to a circular doubly linked ring. onUpdate, fed by each
 * LivingUpdateEvent, counts every pending delay down, then calls trigger on those at zero and
 * unlinks them. trigger takes its damage source and sound player from the attacker, so setAttacker
 * must come before a bomb fires.
 */
package com.dalrarex.common.gadgets;

import com.dalrarex.util.Tools;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.DirtyEntityAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;

import unnamed.nb;
import unnamed.nc;
import unnamed.nj;
import unnamed.nn;
import unnamed.of;

public class AdditionBombs {

    private float damage;
    /**
     * One Tools.percent check with this value gates the whole effects array, not each effect on
     * its own.
     */
    private float percent;
    /**
     * Counted down in place by onUpdate, so an instance is spent once it fires.
     */
    private int delay;
    private of attacker;
    private nj[] effects;
    private String sound;

    public AdditionBombs setDamage(float damage) {
        this.damage = damage;
        return this;
    }

    public AdditionBombs setPercent(float percent) {
        this.percent = percent;
        return this;
    }

    public AdditionBombs setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public AdditionBombs setAttacker(of attacker) {
        this.attacker = attacker;
        return this;
    }

    public AdditionBombs setEffects(nj[] effects) {
        this.effects = effects;
        return this;
    }

    public AdditionBombs setSound(String sound) {
        this.sound = sound;
        return this;
    }

    public static class DamageSourceAdditionBomb extends nc {

        public DamageSourceAdditionBomb(String name, nn entity) {
            super(name, entity);
            j();
        }

    }

    public static nb causeBombDamage(nn entity) {
        return new DamageSourceAdditionBomb("additionBomb", entity);
    }

    /**
     * With aN() 10 and damage 4 the difference 6 is positive and DirtyEntityAccessor.damageEntity
     * is used; aN() 4 and damage 4 gives 0 and goes to entity.a instead. Effects are added as
     * copies, and only where entity.i(effect.a()) is false.
     */
    public void trigger(of entity) {
        nb source = causeBombDamage(attacker);
        float hitDamage = damage;
        if(entity.aN() - hitDamage > 0) {
            DirtyEntityAccessor.damageEntity(entity, source, hitDamage);
        } else {
            entity.a(source, hitDamage);
        }
        if(effects != null && Tools.percent(percent)) {
            for(nj effect : effects) {
                if(!entity.i(effect.a())) {
                    entity.c(new nj(effect));
                }
            }
        }
        entity.af = 0;
        if(sound != null) {
            // Volume falls in 0.5 to 0.9; pitch is the reciprocal of another such draw, so about
            // 1.11 to 2.0.
            float volume = Tools.random.nextFloat() * 0.4F + 0.5F;
            float pitch = 1F / (Tools.random.nextFloat() * 0.4F + 0.5F);
            attacker.q.a(entity, sound, volume, pitch);
        }
    }

    /**
     * effects must be set, since its length is read with no null check; attacker is shared by
     * reference.
     */
    public AdditionBombs copy() {
        nj[] copyEffects = new nj[effects.length];
        for(int i = 0; i < copyEffects.length; i++) {
            copyEffects[i] = new nj(effects[i].a(), effects[i].b, effects[i].c());
        }
        AdditionBombs toRet = new AdditionBombs();
        toRet.damage = damage;
        toRet.percent = percent;
        toRet.delay = delay;
        toRet.attacker = attacker;
        toRet.effects = copyEffects;
        toRet.sound = sound;
        return toRet;
    }

    // Node of a circular doubly linked list of pending bombs per entity
    private static class LinkedBombs {
        public LinkedBombs prev;
        public AdditionBombs bomb;
        public LinkedBombs next;
    }

    /**
     * Maps each entity to the head of its ring; an entry exists only while that entity has bombs
     * pending.
     */
    private static Map<of, LinkedBombs> bombs = new HashMap<>();

    public static void onUpdate(LivingEvent.LivingUpdateEvent event) {
        of entity = event.entityLiving;
        if(entity == null) return;
        if(!bombs.containsKey(entity)) return;
        // With the entity's M flag set, its pending bombs are dropped without firing.
        if(event.entityLiving.M) {
            bombs.remove(event.entityLiving);
            return;
        }
        LinkedBombs head = bombs.get(entity);
        // Every pending bomb loses one per update. A bomb fires on the update where its delay
        // reaches zero, or on the first one when it was added with no delay.
        head.bomb.delay--;
        LinkedBombs node;
        for(node = head.next; node != head; node = node.next) {
            node.bomb.delay--;
        }
        boolean firstTime = true;
        boolean headChanged = false;
        // The map entry is removed on the first firing, so it stays gone if every node fires.
        while (head.bomb.delay <= 0) {
            head.bomb.trigger(entity);
            if(firstTime) {
                bombs.remove(entity);
                firstTime = false;
            }
            if(head.next == head) {
                break;
            }
            head.next.prev = head.prev;
            head.prev.next = head.next;
            head = head.next;
            headChanged = true;
        }
        // Delays 1, 3, 1 from the head become 0, 2, 0: the head fires, the 2 becomes head and is
        // put back in the map, and the sweep below fires the last.
        if(head.bomb.delay > 0) {
            if(headChanged) {
                bombs.put(entity, head);
            }
            for(node = head.next; node != head; node = node.next) {
                if(node.bomb.delay <= 0) {
                    node.bomb.trigger(entity);
                    // An unlinked node keeps its own next pointer, so the loop still moves on to
                    // the following node.
                    node.next.prev = node.prev;
                    node.prev.next = node.next;
                }
            }
        }
    }

    /**
     * The first bomb forms a one-node ring; later ones go right after the head, which stays the
     * oldest.
     */
    public static void addBomb(of entity, AdditionBombs bomb) {
        if(bombs.containsKey(entity)) {
            LinkedBombs node = new LinkedBombs();
            node.bomb = bomb;
            LinkedBombs head = bombs.get(entity);
            node.prev = head;
            node.next = head.next;
            head.next.prev = node;
            head.next = node;
        } else {
            LinkedBombs node = new LinkedBombs();
            node.bomb = bomb;
            node.prev = node;
            node.next = node;
            bombs.put(entity, node);
        }
    }

}
