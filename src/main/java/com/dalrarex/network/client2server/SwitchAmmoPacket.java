/*
 * On the server, switches the held ranged weapon to another ammo type from its allowed_ammo list.
 * It first looks up the stack's current_ammo entry and finds where that name sits in the list. It
 * then walks the list in a circle from that index, backwards when isUp is true and forwards
 * otherwise, and takes the first name other than the current one whose ammo the player holds. That
 * name is written to current_ammo and a switch sound plays. If nothing else qualifies, the stack
 * is left unchanged.
 */
package com.dalrarex.network.client2server;

import com.dalrarex.common.PlayerTools;
import com.dalrarex.common.items.blank.ranged_weapon.BasicAmmo;
import com.dalrarex.common.items.blank.ranged_weapon.BasicRangedWeapon;
import com.dalrarex.network.RCsPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import unnamed.by;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

/**
 * Switches the held ranged weapon to the next or previous ammo type the
 * player carries.
 */
public class SwitchAmmoPacket extends RCsPacket {

    /**
     * Sent as a single boolean and chooses the walk direction: true moves toward lower list
     * indices.
     */
    private boolean isUp;

    public SwitchAmmoPacket() {}

    public SwitchAmmoPacket(boolean isUp) {
        this.isUp = isUp;
    }

    @Override
    public void write(ByteArrayDataOutput out) throws IOException {
        out.writeBoolean(isUp);
    }

    @Override
    public void read(ByteArrayDataInput in) throws IOException {
        isUp = in.readBoolean();
    }

    @Override
    public void execute(uf player, Side side) throws ProtocolException {
        // The stack's tag is changed only on the server, so a client-side run does nothing.
        if (side.isClient())
            return;

        ye item = player.aZ();
        if (item == null)
            return;

        if (!(item.b() instanceof BasicRangedWeapon))
            return;

        // The start index stays 0 when there is no current_ammo entry, when the player lacks that
        // ammo, or when no list entry matches it; currentAmmoName is still excluded in those
        // cases.
        int ammoListStart = 0;
        String currentAmmoName = null;
        BasicRangedWeapon weapon = (BasicRangedWeapon) item.b();
        if (item.p() && item.q().b("current_ammo") ) {
            currentAmmoName = item.q().i("current_ammo");
            yc currentAmmo = BasicAmmo.getAmmoByString(currentAmmoName);
            if (PlayerTools.hasItem(player, currentAmmo)) {
                for (int i = 0; i < weapon.allowed_ammo.size(); i++) {
                    // An item whose cv equals yc.n's matches the entry "arrow", while BasicAmmo
                    // matches by its internal_name; the first matching index becomes the start.
                    if ((currentAmmo.cv == yc.n.cv && "arrow".equals(weapon.allowed_ammo.get(i)))
                            || (currentAmmo instanceof BasicAmmo
                                && ((BasicAmmo) currentAmmo).internal_name.equals(weapon.allowed_ammo.get(i)))) {
                        ammoListStart = i;
                        break;
                    }
                }
            }
        }

        String nextAmmoName = null;
        if (isUp) {
            int size = weapon.allowed_ammo.size();
            // Example with 4 entries and start 2: c visits 1, 0, 3, 2, so the start itself is
            // tried last.
            for (int i = size - 1; i >= 0; i--) {
                int c = (i + ammoListStart + size) % size;
                String name = weapon.allowed_ammo.get(c);
                // Skipping the current name means the search never picks the ammo already
                // selected.
                if (!name.equals(currentAmmoName)) {
                    if (PlayerTools.hasItem(player, BasicAmmo.getAmmoByString(name))) {
                        nextAmmoName = weapon.allowed_ammo.get(c);
                        break;
                    }
                }
            }
        } else {
            int size = weapon.allowed_ammo.size();
            // Example with 4 entries and start 2: c visits 2, 3, 0, 1; the start is tried first
            // but is skipped when it holds the current name.
            for (int i = 0; i < size; i++) {
                int c = (i + ammoListStart + size) % size;
                String name = weapon.allowed_ammo.get(c);
                if (!name.equals(currentAmmoName)) {
                    if (PlayerTools.hasItem(player, BasicAmmo.getAmmoByString(name))) {
                        nextAmmoName = weapon.allowed_ammo.get(c);
                        break;
                    }
                }
            }
        }

        // Nothing changes when no other allowed ammo is held; an empty allowed_ammo list never
        // enters either loop and also ends here.
        if (nextAmmoName == null || nextAmmoName.equals(currentAmmoName))
            return;

        // A fresh tag is attached only here, once a switch is certain, so stacks that cannot
        // switch are not given one.
        if (!item.p())
            item.d(new by());

        item.q().a("current_ammo", nextAmmoName);

        // Unlike the slide step sound, this one always plays at fixed volume and pitch of 1.
        player.q.a(player,
                "dalrarex:switch_ammo",
                1.f,
                1.f);
    }
}
