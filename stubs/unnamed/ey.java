// Stand-in for Minecraft 1.6.4's Packet (obfuscated name ey).
package unnamed;

import net.minecraft.network.packet.Packet;

public abstract class ey extends Packet
{
}
