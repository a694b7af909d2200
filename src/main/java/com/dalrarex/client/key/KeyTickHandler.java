/*
 * Registers three key bindings (C, up arrow, down arrow) plus the two bindings read from
 * atv.w().u.R and .S. It republishes their presses and releases as KeyInputEvent on the Forge bus.
 * Events are posted only on client ticks, at tick end, and while mc.h is non-null.
 */
package com.dalrarex.client.key;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;

import unnamed.ats;
import unnamed.atv;
import unnamed.bu;

public class KeyTickHandler extends KeyBindingRegistry.KeyHandler {

	public static final String[] DESC = { "slide_step", "ammo_up", "ammo_down" };
	private static final int[] KEY_VALUES = { Keyboard.KEY_C, Keyboard.KEY_UP, Keyboard.KEY_DOWN };
	/**
	 * Two extra trailing slots hold the bindings taken from atv.w().u.
	 */
	public static final ats[] keys = new ats[DESC.length + 2];
	/**
	 * These indices follow the order of DESC and KEY_VALUES.
	 */
	public static final int SLIDE_STEP = 0, AMMO_UP = 1, AMMO_DOWN = 2;

	public KeyTickHandler()
	{
		super(keys, new boolean[keys.length]);

		for (int i = 0; i < DESC.length; i++)
		{
			// Builds the lang key from DESC; e.g. "key.dalrarex.ammo_up.desc".
			keys[i] = new ats("key.dalrarex." + DESC[i] + ".desc", KEY_VALUES[i]);
			// Only the first DESC.length slots are set here; the two trailing slots are not
			// touched.
			repeatings[i] = false;
		}

		keys[keys.length - 2] = atv.w().u.R;
		keys[keys.length - 1] = atv.w().u.S;

		KeyBindingRegistry.registerKeyBinding(this);
	}

	@Override
	public void keyDown(EnumSet<TickType> types, ats kb, boolean tickEnd, boolean isRepeat)
	{
		// Check whether ingame (not in minecraft options GUI)
		atv mc = atv.w();
		if (!(tickEnd && mc.h != null)) return;

		// Type 1 is what KeyInputEvent.keyDown() checks for; keyUp posts type 2.
		MinecraftForge.EVENT_BUS.post(new KeyInputEvent(kb, 1));
	}

	@Override
	public void keyUp(EnumSet<TickType> types, ats kb, boolean tickEnd)
	{
		// Check whether ingame (not in minecraft options GUI)
		atv mc = atv.w();
		if (!(tickEnd && mc.h != null)) return;

		MinecraftForge.EVENT_BUS.post(new KeyInputEvent(kb, 2));
	}

	@Override
	public EnumSet<TickType> ticks()
	{
		return EnumSet.of(TickType.CLIENT);
	}

	@Override
	public String getLabel()
	{
		return bu.a("key.dalrarex.label");
	}

}
