package com.dalrarex.client.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.atv;
import unnamed.awf;
import unnamed.bex;
import unnamed.bjo;

/**
 * The HUD renderer interface. Used to render drawing over the screen.
 */
@SideOnly(Side.CLIENT)
public interface IGuiHUDBase {

	/**
	 * Captured once when the interface is initialised and shared by every implementation.
	 */
	public static final atv mc = atv.w();

	/** Whether the HUD should render. */
	public boolean canDisplay(bex player);

	/** Render the HUD now. */
	public void display(bex player, awf scaledResolution);

	/** Texture of the HUD. */
	public bjo getTexture(bex player);

	/** The name of the HUD. */
	public String getHUDName();

}
