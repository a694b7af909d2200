/*
 * Keeps an ordered list of HUD renderers and draws them on each RenderGameOverlayEvent.
 * registerHUD fills the list with the ammo-select, title and calendar HUDs, then creates an
 * instance that subscribes itself to the Forge event bus. Calling registerHUD again adds
 * duplicates and a second subscriber.
 */
package com.dalrarex.client.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

import unnamed.atv;
import unnamed.avk;
import unnamed.bex;
import unnamed.bjo;

@SideOnly(Side.CLIENT)
public class HUDEngine {

	/**
	 * List order is drawing order, so later HUDs draw over earlier ones.
	 */
	private static ArrayList<IGuiHUDBase> allHUD = new ArrayList<>();

	public HUDEngine()
	{
		MinecraftForge.EVENT_BUS.register(this);
	}

	@ForgeSubscribe
	public void renderHUD(RenderGameOverlayEvent event)
	{
		atv mc = atv.w();
		bex player = mc.h;
		bjo hudTexture = null;

		for (IGuiHUDBase hud : allHUD)
		{
			// canDisplay can change state: HUDPlayTitle ends its title here.
			if (!hud.canDisplay(player))
				continue;

			hudTexture = hud.getTexture(player);
			// Each display call is wrapped between mc.C.a(name) and mc.C.b(). The texture is bound
			// only when non-null, and mc.J().a(avk.m) runs after every drawn HUD.
			mc.C.a(hud.getHUDName());
			if (hudTexture != null)
				mc.J().a(hudTexture);
			hud.display(player, event.resolution);
			mc.C.b();
			mc.J().a(avk.m);
		}

	}

	public static HUDAmmoSelect HUD_ammoSelect = new HUDAmmoSelect();
	public static HUDPlayTitle HUD_playTitle = new HUDPlayTitle();
	public static HUDCalendar HUD_calendar = new HUDCalendar();

	/**
	 * Register the gui HUD before rendering
	 */
	public static void registerHUD()
	{
		allHUD.add(HUD_ammoSelect);
		allHUD.add(HUD_playTitle);
		allHUD.add(HUD_calendar);

		new HUDEngine();
	}

}
