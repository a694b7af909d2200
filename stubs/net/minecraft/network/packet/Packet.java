// Stand-in for Minecraft 1.6.4's Packet, readable name (ey).
package net.minecraft.network.packet;

public abstract class Packet
{
}
