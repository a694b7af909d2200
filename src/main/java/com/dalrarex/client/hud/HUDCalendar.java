/*
 * Draws Tools.formatCalendar(ClientProxy.worldCalendar) at (5, 5) on every overlay pass, because
 * canDisplay always returns true and getTexture returns null.
 */
package com.dalrarex.client.hud;

import com.dalrarex.client.ClientProxy;
import com.dalrarex.util.Tools;

import org.lwjgl.opengl.GL11;

import unnamed.awf;
import unnamed.bex;
import unnamed.bjo;

public class HUDCalendar implements IGuiHUDBase {

	/**
	 * Both values are 1, so the scale calls change nothing; RE_SCALE has to stay the reciprocal of
	 * SCALE.
	 */
	private static final float SCALE = 1f;
	private static final float RE_SCALE = 1f;

	@Override
	public boolean canDisplay(bex player)
	{
		return true;
	}

	@Override
	public void display(bex player, awf scaledResolution)
	{
		GL11.glScalef(SCALE, SCALE, SCALE);
		mc.l.a(Tools.formatCalendar(ClientProxy.worldCalendar),
				5, 5, 16777215, true);
		GL11.glScalef(RE_SCALE, RE_SCALE, RE_SCALE);
	}

	@Override
	public bjo getTexture(bex player)
	{
		return null;
	}

	@Override
	public String getHUDName()
	{
		return "calendar";
	}

}
