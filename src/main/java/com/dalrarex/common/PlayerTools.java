package com.dalrarex.common;

import com.dalrarex.common.items.blank.ranged_weapon.BasicAmmo;
import com.dalrarex.common.items.blank.ranged_weapon.BasicRangedWeapon;
import com.dalrarex.util.Tools;

import java.util.Random;

import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

/**
 * Random helpers and ammo look-ups in a player's main inventory (player.bn.a).
 */
public class PlayerTools {
    private static final Random random = new Random();

    /**
     * A normal draw around mean; fluctuation is the standard deviation.
     */
    public static float randomGaussian(float mean, float fluctuation) {
        return mean + (float) random.nextGaussian() * fluctuation;
    }

    /**
     * Same as Tools.percent: true with the given chance.
     */
    public static boolean percent(float chance) {
        return Tools.percent(chance);
    }

    /**
     * Returns a new direction near (x, y, z). Each component moves by a normal draw scaled by
     * (1 - aim) times a quarter of the vector's length, so aim 1 keeps the direction and lower
     * aims spread more. The length is not normalised.
     */
    public static double[] disturbVector(double x, double y, double z, float aim) {
        double length = Math.sqrt(x * x + y * y + z * z);
        double spread = Math.max(0.0D, 1.0D - aim) * 0.25D * length;
        return new double[] {
                x + random.nextGaussian() * spread,
                y + random.nextGaussian() * spread,
                z + random.nextGaussian() * spread
        };
    }

    /**
     * Whether any main inventory stack is of this item; false for a null item.
     */
    public static boolean hasItem(uf player, yc item) {
        if (item == null)
            return false;
        for (ye stack : player.bn.a) {
            if (stack != null && stack.d == item.cv)
                return true;
        }
        return false;
    }

    /**
     * Spends one round of the named ammo ("arrow" is the vanilla arrow) from the first stack of
     * it. Ammo with more than one round per item (maxAmmoAmount) loses one point of durability and
     * the item goes when it breaks; other ammo loses one item. Creative mode and unbreakable ammo
     * spend nothing.
     */
    public static void consumeAmmo(uf player, String ammoName) {
        yc ammo = BasicAmmo.getAmmoByString(ammoName);
        if (ammo == null || player.bG.d)
            return;
        if (ammo instanceof BasicAmmo && ((BasicAmmo) ammo).unbreakable)
            return;
        ye[] inventory = player.bn.a;
        for (int i = 0; i < inventory.length; i++) {
            ye stack = inventory[i];
            if (stack == null || stack.d != ammo.cv)
                continue;
            if (ammo instanceof BasicAmmo && ((BasicAmmo) ammo).maxAmmoAmount > 1)
                stack.a(1, player);
            else
                stack.b--;
            if (stack.b <= 0)
                inventory[i] = null;
            return;
        }
    }

    /**
     * For each entry of the weapon's allowed_ammo, in the same order, the number of items of that
     * ammo in the player's main inventory.
     */
    public static int[] ammoAmountList(uf player, BasicRangedWeapon weapon) {
        int[] amounts = new int[weapon.allowed_ammo.size()];
        for (int i = 0; i < amounts.length; i++) {
            yc ammo = BasicAmmo.getAmmoByString(weapon.allowed_ammo.get(i));
            if (ammo == null)
                continue;
            for (ye stack : player.bn.a) {
                if (stack != null && stack.d == ammo.cv)
                    amounts[i] += stack.b;
            }
        }
        return amounts;
    }
}
