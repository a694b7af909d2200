package com.dalrarex.common.entity.neo_npc;

import com.dalrarex.network.server2client.NPCAnimationPacket;
import com.dalrarex.util.blockbench.BBModel;

import cpw.mods.fml.common.network.PacketDispatcher;

import unnamed.ey;

public class AnimationController {
    /**
     * Sends the animation to every player only when the NPC's model defines that name; unknown
     * names send nothing and return false.
     */
    public boolean launchAnimation(String name,EntityRCsNPCBase npc) {
        BBModel model=npc.model;
        if(model.animations.containsKey(name)) {
            ey pkt=new NPCAnimationPacket(name,npc.k).makePacket();
            PacketDispatcher.sendPacketToAllPlayers(pkt);
            return true;
        }
        return false;
    }
    public void onUpdate(){}
}
