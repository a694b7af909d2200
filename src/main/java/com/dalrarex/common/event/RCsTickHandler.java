/*
 * Runs on each server tick to advance the shared calendar, send its value to all players, save the
 * global data every 900 ticks and cycle the healNPCbuf counter that EventLoader reads to throttle
 * NPC health rescaling.
 */
package com.dalrarex.common.event;

import com.dalrarex.common.data.globaldata.IGlobalData;
import com.dalrarex.network.server2client.SendWorldCalendarPacket;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.EnumSet;

import net.minecraft.network.packet.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class RCsTickHandler implements ITickHandler {

	private static final long DAY_TICKS = 24000L;

	/**
	 * Counts down from 60 to 0 and then rearms, so it is zero on one tick in every 61.
	 */
	public static int healNPCbuf = 60;

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData) {
		updateCalendar();
		MinecraftServer server = MinecraftServer.getServer();
		if (server.getTickCounter() % 900 == 0) {// 每900 tick存一次
			IGlobalData.saveAll();
		}

		healNPCbuf--;
		if(healNPCbuf < 0){
			healNPCbuf = 60;
		}
	}

	public static long lastWorldTime = -1L;

	private void updateCalendar() {
		if (!IGlobalData.allInitialized()) {
			return;
		}
		MinecraftServer server = MinecraftServer.getServer();
		World mainWorld = server.worldServers[0];
		long currentWorldTime = mainWorld.getWorldTime();
		// Adding a day before the modulo keeps delta non-negative across midnight: last 23990 and
		// current 10 give 20, which is added as skipped time, while a normal tick gives 1 and a
		// single step.
		long delta = (currentWorldTime - lastWorldTime + DAY_TICKS) % DAY_TICKS;
		if (lastWorldTime != -1L && delta > 1L) {
			// 日历时间加上睡觉跳过的时间
			IGlobalData.CALENDAR_DATA.addDataCalendar(delta);
		} else {
			// 日历时间增加1
			IGlobalData.CALENDAR_DATA.upDataCalendar();
		}
		currentWorldTime %= DAY_TICKS;
		// Day time is rewritten only when the calendar's time of day drifts from the world's.
		if (currentWorldTime != (IGlobalData.CALENDAR_DATA.getCalendarValue() % DAY_TICKS)) {
			IGlobalData.CALENDAR_DATA.setDayTime((int) currentWorldTime);
		}
		lastWorldTime = currentWorldTime;
		Packet packet = new SendWorldCalendarPacket(IGlobalData.CALENDAR_DATA.getCalendarValue()).makePacket();
		// 更新客户端信息
		PacketDispatcher.sendPacketToAllPlayers(packet);
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData) {

	}

	@Override
	public EnumSet<TickType> ticks() {
		return EnumSet.of(TickType.SERVER);
	}

	@Override
	public String getLabel() {
		return "RCsTickHandler";
	}
}
