/*
 * Static pass-through helpers: getModifiedDamage feeds the amount through b and then c, subtracts
 * bn, and floors the result at 0, so it never goes negative.
 */
package net.minecraft.entity;

import unnamed.nb;
import unnamed.of;

public class DirtyEntityAccessor {

    public static void damageEntity(of target, nb source, float amount) {
        target.d(source, amount);
    }

    public static float getModifiedDamage(of entity, nb source, float amount) {
        amount = entity.b(source, amount);
        amount = entity.c(source, amount);
        return Math.max(amount - entity.bn(), 0.0F);
    }
}
