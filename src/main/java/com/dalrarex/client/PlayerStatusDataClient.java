/*
 * Holds one client-side key/value store of player status, reached through an eagerly built
 * singleton. Each getter reads the value for a key from the store. Each setter writes the store
 * first and then sends a packet with the same key and value to the server, so the local copy
 * changes before the server hears of it. getData returns the store object itself, and changes made
 * through it are not sent.
 */
package com.dalrarex.client;

import com.dalrarex.network.client2server.PlayerDataSynchronousC2S;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.atv;
import unnamed.bex;
import unnamed.by;
import unnamed.cl;

@SideOnly(Side.CLIENT)
public class PlayerStatusDataClient
{
    private by data;
    private bex player;

	private PlayerStatusDataClient()
	{
		data = new by();
		// Captured once, when INSTANCE is built; the field is never reassigned here.
		player = atv.w().h;
	}

	/**
	 * Built when the class is first initialized, so the constructor's lookups run at that moment.
	 */
	private static final PlayerStatusDataClient INSTANCE = new PlayerStatusDataClient();

	public static PlayerStatusDataClient getInstance()
	{
		return INSTANCE;
	}

	public byte getByte(String key)
	{
		return data.c(key);
	}

	public short getShort(String key)
	{
		return data.d(key);
	}

	public int getInt(String key)
	{
		return data.e(key);
	}

	public long getLong(String key)
	{
		return data.f(key);
	}

	public float getFloat(String key)
	{
		return data.g(key);
	}

	public double getDouble(String key)
	{
		return data.h(key);
	}

	public String getString(String key)
	{
		// Checks for the key first, so a missing key yields null.
		return data.b(key) ? data.i(key) : null;
	}

	public boolean getBoolean(String key)
	{
		return data.n(key);
	}

	public byte[] getByteArray(String key)
	{
		return data.j(key);
	}

	public int[] getIntArray(String key)
	{
		return data.k(key);
	}

	public by getCompound(String key)
	{
		return data.l(key);
	}

	public by getData()
	{
		return data;
	}

	public boolean hasKey(String key)
	{
		return data.b(key);
	}

	public void setByte(String key, byte b)
	{
		data.a(key, b);
		// Every setter follows this order: local write, then send. A packet that never reaches the
		// server leaves the two sides different.
		PacketDispatcher.sendPacketToServer(new PlayerDataSynchronousC2S.SendByte(key, b).makePacket());
	}

	public void setShort(String key, short s)
	{
		data.a(key, s);
		PacketDispatcher.sendPacketToServer(new PlayerDataSynchronousC2S.SendShort(key, s).makePacket());
	}

	public void setInt(String key, int i)
	{
		data.a(key, i);
		PacketDispatcher.sendPacketToServer(new PlayerDataSynchronousC2S.SendInt(key, i).makePacket());
	}

	public void setLong(String key, long l)
	{
		data.a(key, l);
		PacketDispatcher.sendPacketToServer(new PlayerDataSynchronousC2S.SendLong(key, l).makePacket());
	}

	public void setFloat(String key, float f)
	{
		data.a(key, f);
		PacketDispatcher.sendPacketToServer(new PlayerDataSynchronousC2S.SendFloat(key, f).makePacket());
	}

	public void setDouble(String key, double d)
	{
		data.a(key, d);
		PacketDispatcher.sendPacketToServer(new PlayerDataSynchronousC2S.SendDouble(key, d).makePacket());
	}

	public void setString(String key, String s)
	{
		data.a(key, s);
		PacketDispatcher.sendPacketToServer(new PlayerDataSynchronousC2S.SendString(key, s).makePacket());
	}

	public void setBoolean(String key, boolean b)
	{
		data.a(key, b);
		PacketDispatcher.sendPacketToServer(new PlayerDataSynchronousC2S.SendBoolean(key, b).makePacket());
	}

	public void setByteArray(String key, byte[] b)
	{
		data.a(key, b);
		PacketDispatcher.sendPacketToServer(new PlayerDataSynchronousC2S.SendByteArray(key, b).makePacket());
	}

	public void setIntArray(String key, int[] i)
	{
		data.a(key, i);
		PacketDispatcher.sendPacketToServer(new PlayerDataSynchronousC2S.SendIntArray(key, i).makePacket());
	}

	public void setCompound(String key, by nbt)
	{
		// The value is cast to cl for the store call, while the packet is built from the original
		// argument.
		data.a(key, (cl) nbt);
		PacketDispatcher.sendPacketToServer(new PlayerDataSynchronousC2S.SendNBT(key, nbt).makePacket());
	}
}
