package com.dalrarex.common.gui_handler;

import com.dalrarex.client.gui.GuiBackpackContainer;
import com.dalrarex.common.items.gadget.ItemBackpack;

import cpw.mods.fml.common.network.IGuiHandler;

import unnamed.abw;
import unnamed.uf;
import unnamed.ye;

/**
 * GUI ids opened through player.openGui(AdventurerEngine.instance, id, ...). Id 1 is the
 * backpack held by the player; any other id, or a held stack without a backpack name, opens
 * nothing.
 */
public class GuiHandler implements IGuiHandler {
	public static final int BACKPACK = 1;

	@Override
	public Object getServerGuiElement(int ID, uf player, abw world, int x, int y, int z) {
		if (ID == BACKPACK && isNamedStack(player.aZ()))
			return new BackpackContainer(player, player.aZ());
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, uf player, abw world, int x, int y, int z) {
		if (ID == BACKPACK && isNamedStack(player.aZ()))
			return new GuiBackpackContainer(new BackpackContainer(player, player.aZ()));
		return null;
	}

	/**
	 * BackpackContainer reads the "backpackName" tag of the stack it is given.
	 */
	private static boolean isNamedStack(ye item) {
		return item != null && item.p() && item.q().b(ItemBackpack.BACKPACK_TAG_NAME);
	}
}
