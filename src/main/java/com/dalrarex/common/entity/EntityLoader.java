/*
 * Registers the three projectile model entities and the NPC base entity with FML, each under its
 * own name and numeric id.
 */
package com.dalrarex.common.entity;

import com.dalrarex.AdventurerEngine;
import com.dalrarex.common.entity.neo_npc.EntityRCsNPCBase;
import com.dalrarex.common.entity.projectiles.EntityBulletModelArrow;
import com.dalrarex.common.entity.projectiles.EntityBulletModelBullet;
import com.dalrarex.common.entity.projectiles.EntityBulletModelItem;

import cpw.mods.fml.common.registry.EntityRegistry;

public class EntityLoader {

    public static void registerEntity() {
        // All four calls use the same registerModEntity settings: tracking range 64, update
        // frequency 1 and velocity updates sent. Only the class, the name and the id differ from
        // one call to the next.
        EntityRegistry.registerModEntity(EntityBulletModelItem.class,"rcsbullet_model_item",
                114514, AdventurerEngine.instance,64,1,true);
        EntityRegistry.registerModEntity(EntityBulletModelArrow.class,"rcsbullet_model_arrow",
                114515, AdventurerEngine.instance,64,1,true);
        EntityRegistry.registerModEntity(EntityBulletModelBullet.class,"rcsbullet_model_bullet",
                114516, AdventurerEngine.instance,64,1,true);
        EntityRegistry.registerModEntity(EntityRCsNPCBase.class,"rcs_npc",
                114517, AdventurerEngine.instance,64,1,true);
    }
}
