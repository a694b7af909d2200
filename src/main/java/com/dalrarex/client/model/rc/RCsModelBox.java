/*
 * Builds a box either from a BBModelElement, reading each face's uv values from it, or from an
 * integer offset and sizes, laying the uv values out from those numbers. Both constructors fill
 * vertexPositions with the same eight corners and quadList with six faces that share those corner
 * objects. render draws each face through draw, and toBox hands the same arrays to a bcp.
 */
package com.dalrarex.client.model.rc;

import com.dalrarex.util.DebugGadgets;
import com.dalrarex.util.blockbench.BBModelElement;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import unnamed.atc;
import unnamed.bbs;
import unnamed.bcf;
import unnamed.bcp;
import unnamed.bcu;
import unnamed.bfq;

/**
 * Box with 8 corners and 6 faces, built once. Positions stay in model units and are multiplied by
 * scale only when drawn.
 */
public class RCsModelBox{
    /**
     * Indices 0 to 3 are the corners at posZ1 and 4 to 7 those at posZ2, each ring in the order
     * (x1,y1), (x2,y1), (x2,y2), (x1,y2).
     */
    private bcf[] vertexPositions;
    private bbs[] quadList;
    /**
     * Unexpanded corners as given; when the bone's mirror flag is set, the element constructor
     * exchanges posX1 and posX2.
     */
    public float posX1, posY1, posZ1, posX2, posY2, posZ2;
    public String name;


    public RCsModelBox(RCsModelBone bone, BBModelElement bb) {
        this.posX1 = (float) bb.from[0];
        this.posY1 = (float) bb.from[1];
        this.posZ1 = (float) bb.from[2];
        this.posX2 = (float) bb.to[0];
        this.posY2 = (float) bb.to[1];
        this.posZ2 = (float) bb.to[2];
        this.vertexPositions = new bcf[8];
        this.quadList = new bbs[6];
        this.name = bb.name;


        // Exchanging the two x values before the corners are made mirrors every corner; for from 2
        // and to 6, posX1 becomes 6 and posX2 becomes 2.
        if (bone.mirror) {
            float tmp = this.posX2;
            this.posX2 = this.posX1;
            this.posX1 = tmp;
        }

        bcf v1 = new bcf(this.posX1, this.posY1, this.posZ1, 0.0F, 0.0F);
        bcf v2 = new bcf(this.posX2, this.posY1, this.posZ1, 0.0F, 8.0F);
        bcf v3 = new bcf(this.posX2, this.posY2, this.posZ1, 8.0F, 8.0F);
        bcf v4 = new bcf(this.posX1, this.posY2, this.posZ1, 8.0F, 0.0F);
        bcf v5 = new bcf(this.posX1, this.posY1, this.posZ2, 0.0F, 0.0F);
        bcf v6 = new bcf(this.posX2, this.posY1, this.posZ2, 0.0F, 8.0F);
        bcf v7 = new bcf(this.posX2, this.posY2, this.posZ2, 8.0F, 8.0F);
        bcf v8 = new bcf(this.posX1, this.posY2, this.posZ2, 8.0F, 0.0F);
        this.vertexPositions[0] = v1;
        this.vertexPositions[1] = v2;
        this.vertexPositions[2] = v3;
        this.vertexPositions[3] = v4;
        this.vertexPositions[4] = v5;
        this.vertexPositions[5] = v6;
        this.vertexPositions[6] = v7;
        this.vertexPositions[7] = v8;

        // The quadList slots take faces 3, 1, 5, 4, 0 and 2 in turn, and each passes uv[2] and
        // uv[3] before uv[0] and uv[1], followed by the bone's texture size.
        BBModelElement.FaceUV faceUV = bb.faces[3];
        this.quadList[0] = new bbs(new bcf[]{v6, v2, v3, v7}, faceUV.uv[2], faceUV.uv[3], faceUV.uv[0], faceUV.uv[1], bone.textureWidth, bone.textureHeight);
        faceUV = bb.faces[1];
        this.quadList[1] = new bbs(new bcf[]{v1, v5, v8, v4}, faceUV.uv[2], faceUV.uv[3], faceUV.uv[0], faceUV.uv[1], bone.textureWidth, bone.textureHeight);
        faceUV = bb.faces[5];
        this.quadList[2] = new bbs(new bcf[]{v6, v5, v1, v2}, faceUV.uv[2], faceUV.uv[3], faceUV.uv[0], faceUV.uv[1], bone.textureWidth, bone.textureHeight);
        faceUV = bb.faces[4];
        this.quadList[3] = new bbs(new bcf[]{v3, v4, v8, v7}, faceUV.uv[2], faceUV.uv[3], faceUV.uv[0], faceUV.uv[1], bone.textureWidth, bone.textureHeight);
        faceUV = bb.faces[0];
        this.quadList[4] = new bbs(new bcf[]{v2, v1, v4, v3}, faceUV.uv[2], faceUV.uv[3], faceUV.uv[0], faceUV.uv[1], bone.textureWidth, bone.textureHeight);
        faceUV = bb.faces[2];
        this.quadList[5] = new bbs(new bcf[]{v5, v6, v7, v8}, faceUV.uv[2], faceUV.uv[3], faceUV.uv[0], faceUV.uv[1], bone.textureWidth, bone.textureHeight);

        if (bone.mirror) {
            for (bbs texturedQuad : quadList) {
                texturedQuad.a();
            }
        }
    }

    @SideOnly(Side.CLIENT)
    public void render(bfq tessellator, float scale) {
        for (bbs texturedQuad : quadList) {
            draw(tessellator, scale, texturedQuad);
        }
    }

    public RCsModelBox rename(String newName) {
        this.name = newName;
        return this;
    }

    /**
     * Normal rescaling is enabled only around this one face and disabled again afterwards, so the
     * setting does not carry over to later drawing.
     */
    private void draw(bfq tessellator, float scale, bbs quad) {
        // GL_RESCALE_NORMAL
        GL11.glEnable(32826);
        // 由面上的两条边求出法线
        atc edge1 = quad.a[1].a.a(quad.a[0].a);
        atc edge2 = quad.a[1].a.a(quad.a[2].a);
        atc normal = edge2.c(edge1).a();
        tessellator.b();
        tessellator.b(-(float) normal.c, -(float) normal.d, -(float) normal.e);

        for (bcf v : quad.a) {
            // scale is multiplied in per vertex. Inside a display list the scale is fixed at
            // compile time.
            tessellator.a((float) v.a.c * scale, (float) v.a.d * scale, (float) v.a.e * scale, v.b, v.c);
        }

        tessellator.a();
        GL11.glDisable(32826);
    }


    /**
     * Logs the name, both stored corners and all eight corner positions through DebugGadgets,
     * framed by separator lines.
     */
    private void debugInfo() {
        DebugGadgets.debugInfo("================================");
        DebugGadgets.debugInfo("Box name = " + this.name);
        DebugGadgets.debugInfo(String.format("pos1 = (%f, %f, %f)", this.posX1, this.posY1, this.posZ1));
        DebugGadgets.debugInfo(String.format("pos2 = (%f, %f, %f)", this.posX2, this.posY2, this.posZ2));
        for (int i = 0; i < 8; i++) {
            DebugGadgets.debugInfo(String.format("vertexPositions[%d] = (%f, %f, %f)", i, vertexPositions[i].a.c, vertexPositions[i].a.d, vertexPositions[i].a.e));
        }
        DebugGadgets.debugInfo("================================");
    }

    /**
     * The bcp is built with all-zero arguments, and then its h and i fields are set to this box's
     * own arrays, so both objects share the same corners and faces rather than copies.
     */
    public bcp toBox(bcu renderer) {
        bcp box = new bcp(renderer, 0, 0, 0.0F, 0.0F, 0.0F, 0, 0, 0, 0.0F);
        box.h = this.vertexPositions;
        box.i = this.quadList;
        return box;
    }

    /**
     * Here x and y only feed the uv values, the three lengths are whole units, and scale pushes
     * each face outward: origin 0, length 4 and scale 0.5 give corners at -0.5 and 4.5, while
     * posX1 and posX2 keep 0 and 4.
     */
    public RCsModelBox(RCsModelBone bone, int x, int y, float originX, float originY, float originZ, int x_length, int y_length, int z_length, float scale) {
        this.posX1 = originX;
        this.posY1 = originY;
        this.posZ1 = originZ;
        this.posX2 = originX + x_length;
        this.posY2 = originY + y_length;
        this.posZ2 = originZ + z_length;
        this.vertexPositions = new bcf[8];
        this.quadList = new bbs[6];
        float x2 = originX + x_length;
        float y2 = originY + y_length;
        float z2 = originZ + z_length;
        originX -= scale;
        originY -= scale;
        originZ -= scale;
        x2 += scale;
        y2 += scale;
        z2 += scale;

        // Mirroring here exchanges the already expanded x values, so posX1 and posX2 keep their
        // unmirrored order.
        if (bone.mirror) {
            float tmp = x2;
            x2 = originX;
            originX = tmp;
        }

        bcf v1 = new bcf(originX, originY, originZ, 0.0F, 0.0F);
        bcf v2 = new bcf(x2, originY, originZ, 0.0F, 8.0F);
        bcf v3 = new bcf(x2, y2, originZ, 8.0F, 8.0F);
        bcf v4 = new bcf(originX, y2, originZ, 8.0F, 0.0F);
        bcf v5 = new bcf(originX, originY, z2, 0.0F, 0.0F);
        bcf v6 = new bcf(x2, originY, z2, 0.0F, 8.0F);
        bcf v7 = new bcf(x2, y2, z2, 8.0F, 8.0F);
        bcf v8 = new bcf(originX, y2, z2, 8.0F, 0.0F);
        this.vertexPositions[0] = v1;
        this.vertexPositions[1] = v2;
        this.vertexPositions[2] = v3;
        this.vertexPositions[3] = v4;
        this.vertexPositions[4] = v5;
        this.vertexPositions[5] = v6;
        this.vertexPositions[6] = v7;
        this.vertexPositions[7] = v8;
        // uv values are laid out from x, y and the lengths. With x = 0, y = 0 and lengths 4, 6 and
        // 2, slot 0 gets 6, 2, 8, 8 and slot 1 gets 0, 2, 2, 8.
        this.quadList[0] = new bbs(new bcf[]{v6, v2, v3, v7}, x + z_length + x_length, y + z_length, x + z_length + x_length + z_length, y + z_length + y_length, bone.textureWidth, bone.textureHeight);
        this.quadList[1] = new bbs(new bcf[]{v1, v5, v8, v4}, x, y + z_length, x + z_length, y + z_length + y_length, bone.textureWidth, bone.textureHeight);
        this.quadList[2] = new bbs(new bcf[]{v6, v5, v1, v2}, x + z_length, y, x + z_length + x_length, y + z_length, bone.textureWidth, bone.textureHeight);
        // Slot 3 passes y as its fourth value, so its second range runs from y + z_length back to
        // y; with the numbers above it gets 6, 2, 10, 0.
        this.quadList[3] = new bbs(new bcf[]{v3, v4, v8, v7}, x + z_length + x_length, y + z_length, x + z_length + x_length + x_length, y, bone.textureWidth, bone.textureHeight);
        this.quadList[4] = new bbs(new bcf[]{v2, v1, v4, v3}, x + z_length, y + z_length, x + z_length + x_length, y + z_length + y_length, bone.textureWidth, bone.textureHeight);
        this.quadList[5] = new bbs(new bcf[]{v5, v6, v7, v8}, x + z_length + x_length + z_length, y + z_length, x + z_length + x_length + z_length + x_length, y + z_length + y_length, bone.textureWidth, bone.textureHeight);

        if (bone.mirror) {
            for (bbs texturedQuad : quadList) {
                texturedQuad.a();
            }
        }
    }
}
