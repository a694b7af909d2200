/*
 * Implements the title command, which sends a PlayTitlePacket carrying args[1] to whatever d
 * resolves from the sender and args[0].
 */
package com.dalrarex.common.command;

import com.dalrarex.network.server2client.PlayTitlePacket;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import unnamed.ad;
import unnamed.jv;
import unnamed.z;

public class CommandTitle extends z{

    @Override
    public String c() {
        return "title";
    }

    @Override
    public String c(ad commandSender) {
        return "commands.title.usage";
    }

    @Override
    public void b(ad sender, String[] args) {
        // With fewer than two arguments the command returns without a reply, and words after
        // args[1] are not part of the title.
        if (args.length < 2) return;
        jv player = d(sender, args[0]);
        PacketDispatcher.sendPacketToPlayer(new PlayTitlePacket(args[1]).makePacket(), (Player) player);
    }

    @Override
    public int a() {
        return 2;
    }
}
