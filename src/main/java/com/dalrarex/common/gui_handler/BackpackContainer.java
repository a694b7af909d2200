/*
 * Builds a uy with 36 player-inventory we entries followed by 104 we entries over a
 * BackpackInventory, chosen by the name stored under ItemBackpack.BACKPACK_TAG_NAME. The
 * shift-move in b(uf, int) depends on that order: container indices 0-35 are the player side and
 * 36 onward are the backpack. collate() reorders the shared inventory first and then calls the
 * inherited b().
 */
package com.dalrarex.common.gui_handler;

import com.dalrarex.common.data.globaldata.IGlobalData;
import com.dalrarex.common.items.ItemLoader;
import com.dalrarex.common.items.gadget.ItemBackpack;
import com.dalrarex.network.server2client.SendBackpackData;

import unnamed.uf;
import unnamed.uy;
import unnamed.we;
import unnamed.ye;

public class BackpackContainer extends uy {
	private BackpackInventory inv;
	ye backpackStack;
	public String backpackName;

	public BackpackContainer(uf player, ye item) {
		this.backpackStack = item;
		backpackName = item.q().i(ItemBackpack.BACKPACK_TAG_NAME);
		if (player.q.I) {// client side
			inv = SendBackpackData.clientInv;
		} else {
			inv = IGlobalData.BACKPACK_INVENTORY_DATA
					.getBackpackInventory(backpackName, player);
		}
		// This check runs only when the JVM has assertions enabled.
		assert inv != null;
		// display player inventory
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				a(new we(player.bn, j + i * 9 + 9, 45 + j * 18,
						 158 + i * 18) {
					@Override
					public boolean a(uf player) {
						// Returns false exactly when d() is non-null and its d equals
						// ItemLoader.itemBackpack.cv.
						return d() == null ||
							d().d != ItemLoader.itemBackpack.cv;
					}
				});
			}
		}
		for (int i = 0; i < 9; i++) {
			a(new we(player.bn, i, 45 + i * 18, 216) {
				@Override
				public boolean a(uf player) {
					return d() == null ||
						d().d != ItemLoader.itemBackpack.cv;
				}
			});
		}
		// display backpack inventory
		for (int i = 7; i >= 0; i--) {
			// Rows run from 7 down to 0 and columns from 12 down to 0, so container index 36 maps
			// to backpack index 103 and the last container index maps to backpack index 0.
			for (int j = 12; j >= 0; j--) {
				a(new we(inv, j + i * 13, 8 + j * 18, 9 + i * 18));
			}
		}
	}

	private BackpackContainer() {
	}

	@Override
	public boolean a(uf player) {
		return true;
	}

	public ye b(uf player, int idx) {
		ye stackCopy = null;
		we slot = (we)this.c.get(idx);
		if (slot != null && slot.e()) {
			ye slotStack = slot.d();
			stackCopy = slotStack.m();
			final int numRows = 4;
			final int numCols = 9;
			// For example, idx 10 merges into [36, c.size()) and idx 40 merges into [0, 36); if
			// a(...) returns false, the method returns null.
			if (idx < numRows * numCols) {
				// player -> backpack
				if (!this.a(slotStack, numRows * numCols, this.c.size(), true)) return null;
			} else {
				// backpack -> player
				if (!this.a(slotStack, 0, numRows * numCols, false)) return null;
			}
			if (slotStack.b == 0) {
				slot.c(null);
			} else {
				slot.f();
			}
		}
		return stackCopy;
	}

	@Override
	public void b(uf player) {
		super.b(player);
	}

	public void collate() {
		inv.collate();
		this.b();
	}

}
