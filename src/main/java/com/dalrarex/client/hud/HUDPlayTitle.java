/*
 * Shows a title centred 40 units above the screen middle at triple scale for 2000 ms after
 * displayTitle is called. canDisplay ends the display once more than PLAY_DURATION has passed and
 * resets isDisplaying and startTime.
 */
package com.dalrarex.client.hud;

import org.lwjgl.opengl.GL11;

import unnamed.awf;
import unnamed.bex;
import unnamed.bjo;

public class HUDPlayTitle implements IGuiHUDBase {

	private boolean isDisplaying = false;
	private String title = null;
	private static final int PLAY_DURATION = 2000;
	private long startTime = 0;
	private int offsetX_Left = 0;
	private static final double SCALE = 3;
	private static final double RE_SCALE = 1 / SCALE;
	private static final int OFFSET_Y_UP = 40;

	@Override
	public boolean canDisplay(bex player)
	{
		if (!isDisplaying)
			return false;

		if (System.currentTimeMillis() - startTime > PLAY_DURATION)
		{
			isDisplaying = false;
			startTime = 0;
			return false;
		}
		return true;
	}

	@Override
	public void display(bex player, awf scaledResolution)
	{
		// offsetX_Left is precomputed in displayTitle. If mc.l.a(title) is 60 on a width of 320,
		// offsetX_Left is 90, and (160 − 90) / 3 truncates to 23, which lands at 69 after the 3×
		// scale.
		int offsetX = scaledResolution.a() / 2 - offsetX_Left;
		int offsetY = scaledResolution.b() / 2 - OFFSET_Y_UP;

		offsetX /= SCALE;
		offsetY /= SCALE;

		GL11.glScaled(SCALE, SCALE, SCALE);
		mc.l.a(title, offsetX, offsetY, 0x9fffffff, true);
		GL11.glScaled(RE_SCALE, RE_SCALE, RE_SCALE);
	}

	@Override
	public bjo getTexture(bex player)
	{
		return null;
	}

	@Override
	public String getHUDName()
	{
		return "title";
	}

	/**
	 * Use this to play the title.
	 */
	public void displayTitle(String title)
	{
		isDisplaying = true;
		this.title = title;
		startTime = System.currentTimeMillis();
		// Half of mc.l.a(title), multiplied by SCALE; display subtracts it from the centre before
		// dividing by SCALE.
		offsetX_Left = (int) (mc.l.a(title) / 2 * SCALE);
	}

}
