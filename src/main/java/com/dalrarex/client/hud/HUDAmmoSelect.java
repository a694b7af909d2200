/*
 * Draws an ammo-selection column at the left edge, vertically centred, while player.aZ().b() is a
 * BasicRangedWeapon. display scales GL by 0.6, multiplies the offsets by 5/3 so they become scaled
 * coordinates, then lists the weapon's allowed ammo with a positive amount. The list starts at the
 * stored current_ammo when the player has it. Each entry goes through renderAmmoIcon, which reads
 * the offsetX/offsetY fields that display sets first.
 */
package com.dalrarex.client.hud;

import com.dalrarex.common.PlayerTools;
import com.dalrarex.common.items.blank.ranged_weapon.BasicAmmo;
import com.dalrarex.common.items.blank.ranged_weapon.BasicRangedWeapon;

import org.lwjgl.opengl.GL11;

import unnamed.att;
import unnamed.atv;
import unnamed.avi;
import unnamed.awf;
import unnamed.bex;
import unnamed.bgw;
import unnamed.bim;
import unnamed.bjo;
import unnamed.bkb;
import unnamed.yc;
import unnamed.ye;

public class HUDAmmoSelect implements IGuiHUDBase {

	public static final bjo texture = new bjo("dalrarex", "textures/gui/ammo_select.png");
	private int offsetX, offsetY;
	private final int textureWidth = 33, textureHeight = 147;
	private static final float scale = 0.6f;
	/**
	 * Reciprocal of scale (0.6 × 5/3 = 1), used to move offsets into scaled space and to undo the
	 * scale.
	 */
	private static final float re_scale = 5f / 3f;
	private bgw itemRenderer = new bgw();

	@Override
	public boolean canDisplay(bex player)
	{
		return player.aZ() != null
				&& player.aZ().b() instanceof BasicRangedWeapon;
	}

	@Override
	public void display(bex player, awf scaledResolution)
	{

		yc held = player.aZ().b();
		offsetX = 4;
		offsetY = scaledResolution.b() / 2 - 10;

		atv mc = atv.w();

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glScalef(scale, scale, scale);
		// With a scaled height of 240, offsetY is 110, and 110 × 5/3 truncates to 183, which lands
		// back near 110 after the 0.6 scale.
		offsetX *= re_scale;
		offsetY *= re_scale;
		mc.r.b(offsetX, offsetY, 0, 0, textureWidth, textureHeight);

		BasicRangedWeapon weapon = (BasicRangedWeapon) held;
		ye item = player.aZ();
		int[] ammoAmount = PlayerTools.ammoAmountList(player, weapon);
		// Slot index from 0 to 4. It starts at 3 normally and at 2 when the current ammo is found.
		int row = 3;
		int ammoListStart = 0;

		/*
		 * If current item has current ammo,
		 * put this ammo firstly in the selection list.
		 */
		if (item.p() && item.q().b("current_ammo"))
		{
			yc currentAmmo = BasicAmmo.getAmmoByString(item.q().i("current_ammo"));
			if (PlayerTools.hasItem(player, currentAmmo))
			{
				for (int i = 0; i < weapon.allowed_ammo.size(); i++)
				{
					// The item whose cv equals yc.n.cv matches the "arrow" entry; a BasicAmmo
					// matches the entry of its internal name.
					if (currentAmmo.cv == yc.n.cv && "arrow".equals(weapon.allowed_ammo.get(i))
							|| currentAmmo instanceof BasicAmmo
							&& ((BasicAmmo) currentAmmo).internal_name.equals(weapon.allowed_ammo.get(i)))
					{
						ammoListStart = i;
						row = 2;
						break;
					}
				}
			}
		}

		int size = weapon.allowed_ammo.size();
		// Walks allowed_ammo circularly from ammoListStart, e.g. size 4 and start 2 give 2, 3, 0,
		// 1. Zero-amount entries take no slot, and the loop stops when row wraps back to 2, so at
		// most 5 icons are drawn from row 2, or 4 from row 3.
		for (int i = 0; i < size; i++)
		{
			int c = (i + ammoListStart) % size;
			if (ammoAmount[c] > 0)
			{
				renderAmmoIcon(weapon.allowed_ammo.get(c), ammoAmount[c], row, mc.l, mc.J());
				row = (row + 1) % 5;
				if (row == 2)
					break;
			}
		}

		// Undoes the 0.6 scale applied at the start of display.
		GL11.glScalef(re_scale, re_scale, re_scale);
	}

	@Override
	public bjo getTexture(bex player)
	{
		return texture;
	}

	@Override
	public String getHUDName()
	{
		return "ammo_select";
	}

	private void renderAmmoIcon(String ammoName, int amount, int idx, avi font, bim manager)
	{
		att.c();
		int ox = offsetX + 8;
		// Slots are 21 units apart, starting at offsetY + 23; idx 2 gives offsetY + 65.
		int oy = offsetY + 23 + 21 * idx;

		yc ammo = BasicAmmo.getAmmoByString(ammoName);
		itemRenderer.b(font, manager, new ye(ammo, amount), ox, oy);
		if (ammo instanceof BasicAmmo)
		{
			BasicAmmo am = (BasicAmmo) ammo;
			if (am.unbreakable)
			{

				// Unbreakable ammo shows the localized "adv.gun.infinity" text instead of a count.
				// att.a() still runs before the early return, pairing the att.c() call at the top.
				font.b(font.a(bkb.a("adv.gun.infinity"), 32), ox + 28, oy + 4,
						16777215);
				att.a();
				return;
			}
		}
		font.b(font.a(String.valueOf(amount), 32), ox + 28,
				oy + 4, 16777215);
		att.a();
	}

}
