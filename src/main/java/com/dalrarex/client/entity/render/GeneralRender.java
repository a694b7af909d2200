/*
 * Renders EntityRCsNPCBase entities from the model each entity carries, turning it into an
 * RCsModel on first use and keeping it in the static baked_models map, keyed by model name, shared
 * by all instances. Other entities draw nothing, and entities without a model are skipped. The
 * constructor reads RCsModelManager.model at that moment, so whatever addModel loaded before
 * construction is what the field holds.
 */
package com.dalrarex.client.entity.render;

import com.dalrarex.client.entity.model.RCsModelManager;
import com.dalrarex.client.model.rc.RCsAnimationManager;
import com.dalrarex.client.model.rc.RCsModel;
import com.dalrarex.common.entity.neo_npc.EntityRCsNPCBase;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

import unnamed.bgm;
import unnamed.bjo;
import unnamed.nn;

public class GeneralRender extends bgm {

    /**
     * Key is the model's name, so two distinct models with the same name share whichever RCsModel
     * was built first.
     */
    public static Map<String, RCsModel> baked_models = new HashMap<>();

    private static final bjo TEXTURE = new bjo("dalrarex", "textures/entity/fufu.png");

    public RCsModel model;
    public GeneralRender(){
        model = new RCsModel(RCsModelManager.model);
    }

    @Override
    public void a(nn entity, double x, double y, double z, float entityYaw, float partialTicks) {
        if(!(entity instanceof EntityRCsNPCBase))
            return;

        this.b(entity);
        GL11.glPushMatrix();

        GL11.glTranslatef((float) x, (float) y, (float) z);
        this.renderRCsNPC((EntityRCsNPCBase) entity, partialTicks);

        GL11.glPopMatrix();

    }

    public void renderRCsNPC(EntityRCsNPCBase entity, float partialTicks) {
        if(entity.model==null)
            return;

        RCsModel bakedModel;
        if(!baked_models.containsKey(entity.model.name)){
            bakedModel = new RCsModel(entity.model);
            baked_models.put(entity.model.name,bakedModel);
        }else{
            bakedModel = baked_models.get(entity.model.name);
        }

        // The animation manager is made lazily on first render and then kept on the entity.
        if (entity.animation == null) {
            entity.animation = new RCsAnimationManager();
        }
        // An animation of any other type leaves the NPC undrawn.
        if(entity.animation instanceof RCsAnimationManager) {
            // The inner push/pop confines the Y rotation by entity.A to this model, leaving the
            // outer translation untouched.
            GL11.glPushMatrix();
            GL11.glRotatef(entity.A, 0.0F, 1.0F, 0.0F);
            bakedModel.render((RCsAnimationManager) entity.animation, partialTicks);
            GL11.glPopMatrix();
        }
    }

    @Override
    public bjo a(nn entity) {
        return TEXTURE;
    }
}
