/*
 * Receives FML custom payload packets and forwards each one, with its connection and player,
 * unchanged to Tools.handlePacket.
 */
package com.dalrarex.network;

import com.dalrarex.util.Tools;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import unnamed.cm;
import unnamed.ea;

public class ADEPacketHandler implements IPacketHandler
{

    @Override
    public void onPacketData(cm manager, ea packet, Player player)
    {
        Tools.handlePacket(manager, packet, player);
    }
}
