/*
 * Sends a named animation, tagged with npc.k, to all players only when the NPC's model has that
 * name, and returns whether it was sent; onUpdate is an empty hook the NPC calls each tick.
 */
package com.dalrarex.common.entity.neo_npc;

import com.dalrarex.network.server2client.NPCAnimationPacket;

import cpw.mods.fml.common.network.PacketDispatcher;

public class AnimationController {
    public boolean launchAnimation(String name,EntityRCsNPCBase npc) {
        if(npc.model.animations.containsKey(name)) {
            PacketDispatcher.sendPacketToAllPlayers(new NPCAnimationPacket(name,npc.k).makePacket());
            return true;
        }
        return false;
    }
    public void onUpdate(){}
}
