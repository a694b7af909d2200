/*
 * A Forge event carrying a key binding and its transition: type 1 means pressed, 2 means released,
 * and any other value means neither.
 */
package com.dalrarex.client.key;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.event.Event;

import unnamed.ats;

@SideOnly(Side.CLIENT)
public class KeyInputEvent extends Event {

	private int type;
	public ats key;
	
	public KeyInputEvent(ats key, int type) {
		this.key = key;
		this.type = type;
	}
	
	public boolean keyDown() {
		return this.type == 1;
	}

	public boolean keyUp() {
		return this.type == 2;
	}

}
