// Stand-in for the Turbo Model Thingy library's ModelRendererTurbo: a model renderer whose boxes can have moved corners.
package com.dalrarex.client.model.tmt;

import unnamed.atc;
import unnamed.bbo;
import unnamed.bcp;
import unnamed.bcu;

public class ModelRendererTurbo extends bcu
{
    /** Which vertex of a box (unnamed.bcp) each corner of addShapeBox is. */
    private static final int[] CORNER_VERTEX = { 0, 1, 5, 4, 3, 2, 6, 7 };

    public ModelRendererTurbo(bbo model, int texU, int texV, int texW, int texH)
    {
        super(model, texU, texV);
        a = texW;
        b = texH;
    }

    /**
     * Adds a w x h x d box at (x, y, z) grown by expand, then moves each corner outward by its
     * offsets: subtracted on a side at the low value, added on a side at the high value. Corners
     * 0 to 3 lie at y, corners 4 to 7 at y + h; within each four, the corners are at (x, z),
     * (x + w, z), (x + w, z + d), (x, z + d).
     */
    public void addShapeBox(float x, float y, float z, int w, int h, int d, float expand,
            float x0, float y0, float z0, float x1, float y1, float z1,
            float x2, float y2, float z2, float x3, float y3, float z3,
            float x4, float y4, float z4, float x5, float y5, float z5,
            float x6, float y6, float z6, float x7, float y7, float z7)
    {
        bcp box = new bcp(this, textureOffsetX, textureOffsetY, x, y, z, w, h, d, expand);
        float[] offsets = { x0, y0, z0, x1, y1, z1, x2, y2, z2, x3, y3, z3,
                x4, y4, z4, x5, y5, z5, x6, y6, z6, x7, y7, z7 };
        for (int i = 0; i < 8; i++)
        {
            // The faces share the vertices' positions, so moving a position moves every face on it.
            atc p = box.h[CORNER_VERTEX[i]].a;
            p.c += (i % 4 == 1 || i % 4 == 2 ? 1 : -1) * offsets[i * 3];
            p.d += (i >= 4 ? 1 : -1) * offsets[i * 3 + 1];
            p.e += (i % 4 >= 2 ? 1 : -1) * offsets[i * 3 + 2];
        }
        l.add(box);
    }
}
