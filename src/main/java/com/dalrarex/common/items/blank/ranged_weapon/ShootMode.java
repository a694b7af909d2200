/*
 * Lists the two firing modes with two lookups: getByString matches "semi" or "auto" ignoring case
 * and returns null otherwise, while getByInt maps 1 to AUTO and every other int to SEMI.
 */
package com.dalrarex.common.items.blank.ranged_weapon;

public enum ShootMode {
    SEMI, AUTO;

    public static ShootMode getByString(String name) {
        if (name.equalsIgnoreCase("semi")) {
            return ShootMode.SEMI;
        } else if (name.equalsIgnoreCase("auto")) {
            return ShootMode.AUTO;
        }
        return null;
    }
    public static ShootMode getByInt(int id) {
        switch (id) {
            case 0 : return ShootMode.SEMI;
            case 1 : return ShootMode.AUTO;
            default: return ShootMode.SEMI;
        }
    }
}
