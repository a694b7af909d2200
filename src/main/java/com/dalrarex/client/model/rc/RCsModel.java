/*
 * Builds a render tree from a BBModel: each top-level outliner becomes an RCsModelBone, which
 * builds its own children, and render walks those roots with a fixed scale.
 */
package com.dalrarex.client.model.rc;

import com.dalrarex.util.blockbench.BBModel;
import com.dalrarex.util.blockbench.BBModelOutliner;

import java.util.LinkedList;
import java.util.List;

public class RCsModel {
    public List<RCsModelBone> outliners;
    public String name;
    public int textureWidth, textureHeight;

    public RCsModel(BBModel bb) {
        // Texture size is set before the bones are built because each bone's constructor copies
        // it.
        this.name = bb.name;
        this.textureWidth = bb.texture.sizeX;
        this.textureHeight = bb.texture.sizeY;
        this.outliners = new LinkedList<>();
        for (BBModelOutliner outliner : bb.outliners) {
            this.outliners.add(new RCsModelBone(outliner, this));
        }

    }


    public void render(RCsAnimationManager animation, float partialTicks) {
        for (RCsModelBone bone : outliners) {
            // scale 0.0625 is 1/16, so a coordinate of 16 renders as 1.0.
            bone.render(0.0625F, animation, partialTicks);
        }
    }
}
