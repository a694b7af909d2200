/*
 * Registers client renderers in two stages. Entity renderers cover three projectile types and the
 * NPC base class. Item renderers cover listed items that declare a model. ClientProxy calls the
 * entity stage in preInit and the item stage in init.
 */
package com.dalrarex.client;

import com.dalrarex.client.entity.render.ArrowLikeRender;
import com.dalrarex.client.entity.render.BulletRender;
import com.dalrarex.client.entity.render.FlyItemRender;
import com.dalrarex.client.entity.render.GeneralRender;
import com.dalrarex.client.model.ItemModelLoader;
import com.dalrarex.common.entity.neo_npc.EntityRCsNPCBase;
import com.dalrarex.common.entity.projectiles.EntityBulletModelArrow;
import com.dalrarex.common.entity.projectiles.EntityBulletModelBullet;
import com.dalrarex.common.entity.projectiles.EntityBulletModelItem;
import com.dalrarex.common.items.ItemLoader;
import com.dalrarex.common.items.blank.Full3DItem;

import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraftforge.client.MinecraftForgeClient;

import unnamed.yc;

public class RenderLoader
{
    public static void registerEntityRender()
    {
        RenderingRegistry.registerEntityRenderingHandler(EntityBulletModelBullet.class, new BulletRender());
        RenderingRegistry.registerEntityRenderingHandler(EntityBulletModelArrow.class, new ArrowLikeRender());
        RenderingRegistry.registerEntityRenderingHandler(EntityBulletModelItem.class, new FlyItemRender());
        RenderingRegistry.registerEntityRenderingHandler(EntityRCsNPCBase.class, new GeneralRender());
    }

    public static void registerItemRender()
    {
        // One loader instance is shared as the renderer for every matching item.
        ItemModelLoader modelLoader = new ItemModelLoader();
        
        for (yc item : ItemLoader.item)
        {
            // Items that are not Full3DItem, or whose model name is null, keep the default
            // rendering.
            if (item instanceof Full3DItem
                    && ((Full3DItem)item).getModelName() != null)
            {
                MinecraftForgeClient.registerItemRenderer(item.cv, modelLoader);
            }
        }
    }
}
