/*
 * Extends bbo with one bcu part, built in the constructor, and draws it at half size by GL scaling
 * whenever the seven-argument a is called.
 */
package com.dalrarex.client.entity.model;

import org.lwjgl.opengl.GL11;

import unnamed.bbo;
import unnamed.bcu;
import unnamed.nn;

public class BulletModel extends bbo {

    public bcu model;

    public BulletModel(){
        u = 16;
        t = 16;
        model = new bcu(this, 0, 0);
        model.a(-0.5f, -1.5f, -0.5f, 1, 3, 1);
    }

    @Override
    public void a(nn entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // This scale stacks on the caller's matrix and is not undone here, so BulletRender's
        // push/pop pair is what keeps it from reaching later draws.
        GL11.glScalef(0.5f,0.5f,0.5f);
        model.a(scale);
    }
}
