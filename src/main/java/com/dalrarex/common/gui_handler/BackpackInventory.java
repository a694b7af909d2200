/*
 * Holds a fixed array of 104 entries behind the mo methods, and reads or writes it as an "Items"
 * list of compounds keyed by "Slot". collate() merges matching entries, rebuilds them from index 0
 * and then heap-sorts the whole array with compare(). BackpackContainer lays these 104 slots out
 * as 8 rows of 13.
 */
package com.dalrarex.common.gui_handler;

import com.dalrarex.common.items.ItemLoader;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.by;
import unnamed.cg;
import unnamed.mo;
import unnamed.uf;
import unnamed.ye;

public class BackpackInventory implements mo {
	private static final int ITEM_AMOUNT = 104;
	public ye[] items;

	@Override
	public int j_() {
		return ITEM_AMOUNT;
	}

	public BackpackInventory(by nbt) {
		items = new ye[ITEM_AMOUNT];
		readFromNBT(nbt);
	}

	public BackpackInventory() {
		items = new ye[ITEM_AMOUNT];
	}

	@Override
	public ye a(int i) {
		return items[i];
	}

	@Override
	public ye a(int slot, int count) {
		if (items[slot] == null) return null;
		ye item = items[slot];
		if (item.b <= count) {
			items[slot] = null;
			e();
			return item;
		}
		item = item.a(count);
		if (items[slot].b == 0) items[slot] = null;
		e();
		return item;
	}

	@Override
	public ye a_(int i) {
		if (items[i] == null) {
			return null;
		} else {
			ye item = items[i];
			items[i] = null;
			return item;
		}
	}

	@Override
	public void a(int i, ye itemstack) {
		items[i] = itemstack;
		if (itemstack != null && itemstack.b > d()) {
			itemstack.b = d();
		}
		e();
	}

	@Override
	public String b() {
		return "backpack";
	}

	@Override
	public boolean c() {
		return false;
	}

	@Override
	public int d() {
		return 64;
	}

	@Override
	public void e() {

	}

	@Override
	public boolean a(uf player) {
		// Returns true only while player.aZ() is non-null and its d equals
		// ItemLoader.itemBackpack.cv.
		return player.aZ() != null && player.aZ().d == ItemLoader.itemBackpack.cv;
	}

	@Override
	public void k_() {
	}

	@Override
	public void g() {
	}

	public void modifyItem(ye item) {

	}

	@Override
	public boolean b(int i, ye itemstack) {
		return true;
	}

	/**
	 * Slots outside 0-103 are ignored, and slots missing from the list keep whatever the array
	 * already holds.
	 */
	public void readFromNBT(by nbt) {
		cg tagList = nbt.m("Items");
		for (int i = 0; i < tagList.c(); ++i) {
			by tag = (by)tagList.b(i);
			int slot = tag.e("Slot");
			if (slot >= 0 && slot < this.j_()) {
				this.items[slot] = ye.a(tag);
			}
		}
	}

	public void writeToNBT(by nbt) {
		cg tagList = new cg();
		for (int i = 0; i < this.j_(); ++i) {
			if (items[i] != null) {
				by tag = new by();
				tag.a("Slot", i);
				items[i].b(tag);
				tagList.a(tag);
			}
		}
		nbt.a("Items", tagList);
	}

	public void collate() {
		Map<String, List<ye> > collatedItems = new HashMap<>();
		for (ye item : items) {
			if (item != null) {
				// Stacks with equal d, k() and compound hash are merged, then split into stacks of
				// at most the item's own limit. For example, 50 + 40 becomes 64 + 26.
				String key = item.d + ":" + item.k() + ":" +
							 (item.p() ? item.q().hashCode() : 0);
				if (!collatedItems.containsKey(key))
					collatedItems.put(key, new LinkedList<ye>());
				collatedItems.get(key).add(item);
			}
		}
		// The groups come from a HashMap, so their order here is undefined; heap_sort below sets
		// the final order.
		int idx = 0;
		for (List<ye> itemList : collatedItems.values()) {
			int totalAmount = 0;
			ye first = itemList.get(0);
			for (ye stack : itemList) totalAmount += stack.b;
			while (totalAmount > 0) {
				int amountToAdd = Math.min(totalAmount, first.e());
				ye newItem = first.m();
				newItem.b = amountToAdd;
				totalAmount -= amountToAdd;
				items[idx] = newItem;
				idx++;
			}
		}
		// clear rest of the backpack
		for (; idx < items.length; ++idx) items[idx] = null;
		heap_sort(items);
	}

	// heap sort
	private void heap_sort(ye[] arr) {
		int n = arr.length;
		for (int i = n / 2 - 1; i >= 0; --i) {
			heapify(arr, n, i);
		}
		for (int i = n - 1; i >= 0; --i) {
			// exchange arr[0] and arr[i]
			ye temp = arr[0];
			arr[0] = arr[i];
			arr[i] = temp;
			heapify(arr, i, 0);
		}
	}

	private void heapify(ye[] arr, int n, int i) {
		int smallest = i;
		int left = 2 * i + 1;
		int right = 2 * i + 2;
		if (left < n && compare(arr[left], arr[smallest]) < 0) smallest = left;
		if (right < n && compare(arr[right], arr[smallest]) < 0)
			smallest = right;
		if (smallest != i) {
			ye temp = arr[i];
			arr[i] = arr[smallest];
			arr[smallest] = temp;
			heapify(arr, n, smallest);
		}
	}

	/**
	 * A null entry ranks below any non-null one, and among non-null entries a larger d ranks
	 * lower, because the arguments to Integer.compare are swapped.
	 */
	private short compare(ye a, ye b) {
		if (a == null && b == null) return 0;
		if (a == null) return -1;
		if (b == null) return 1;
		return (short)Integer.compare(b.d, a.d);
	}
}
