/*
 * After each client tick, walks the entity list of the current client world and, for every
 * EntityNPCInterface, looks up its chunk through entity.q.e(aj, al). If the entity is not found in
 * any of that chunk's lists in j, it is handed to the chunk's a method. Nothing runs when there is
 * no world.
 */
package com.dalrarex.client.event;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;
import java.util.List;

import noppes.common.entity.EntityNPCInterface;

import unnamed.abw;
import unnamed.adr;
import unnamed.atv;
import unnamed.bdd;
import unnamed.nn;

public class RCsTickHandlerClient implements ITickHandler {

    @Override
    public void tickStart(EnumSet<TickType> type, Object... tickData) {

    }

    @Override
    public void tickEnd(EnumSet<TickType> type, Object... tickData) {
        bdd world = atv.w().f;
        if(world == null)
            return;
        List loadedEntities = ((abw)world).e;
        for(nn entity:(List<nn>)loadedEntities){
            if(!(entity instanceof EntityNPCInterface))
                continue;

            adr chunk = entity.q.e(entity.aj, entity.al);

            // re-add NPCs that are missing from their chunk's entity lists
            boolean found = false;
            // Search by identity (==) and stops at the first hit; each NPC costs a scan of every
            // list in its chunk.
            for(List<nn> ls:chunk.j){
                for(nn e:ls){
                    if(e==entity) {
                        found = true;
                        break;
                    }
                }
                if(found)
                    break;
            }

            if(!found){
                chunk.a(entity);
            }

        }
    }



    @Override
    public EnumSet<TickType> ticks() {
        // Only the CLIENT tick type is requested, so tickEnd runs on client ticks alone.
        return EnumSet.of(TickType.CLIENT);
    }

    @Override
    public String getLabel() {
        return null;
    }
}
