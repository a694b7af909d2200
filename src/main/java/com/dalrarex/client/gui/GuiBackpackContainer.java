/*
 * A 248 by 239 container screen that draws the backpack texture centred and adds one 20 by 20
 * button with id 1 beside the panel's right edge. Clicking that button sends a prebuilt
 * RequestCollateBackpack packet to the server, and any other button goes to the superclass. The
 * panel's left and top are worked out the same way in drawing and in A_.
 */
package com.dalrarex.client.gui;

import com.dalrarex.network.client2server.RequestCollateBackpack;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import unnamed.atv;
import unnamed.aut;
import unnamed.awy;
import unnamed.bjo;
import unnamed.bkb;
import unnamed.ey;
import unnamed.uy;

@SideOnly(Side.CLIENT)
public class GuiBackpackContainer extends awy {

    private static final bjo texture = new bjo("dalrarex","textures/gui/container/backpack.png");

    public GuiBackpackContainer(uy container) {
        super(container);
        this.c=248;
        this.d=239;
    }

    @Override
    protected void b(int mouseX, int mouseY) {
        super.b(mouseX, mouseY);
    }

    @Override
    protected void a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.f.J().a(texture);
        // Centres the panel. For example, g=400 and c=248 give left=76.
        int left = (this.g - this.c) / 2;
        int top = (this.h - this.d) / 2;
        this.b(left, top, 0, 0, this.c, this.d);

    }

    @Override
    public void A_() {
        super.A_();
        int left = (this.g - this.c) / 2;
        int top = (this.h - this.d) / 2;
        // Placed 2 pixels right of the panel's right edge and 4 below its top; super.A_ runs
        // first.
        this.i.add(new CollateButton(left + this.c + 2, top + 4));
    }


    private class CollateButton extends aut {

        private final bjo TEXTURE = new bjo("dalrarex:textures/gui/button.png");

        public CollateButton(int posX, int posY) {
            // The first argument 1 is the value the click handler checks in g.
            super(1, posX, posY, 20, 20, "");
        }

        public void a(atv mc, int mouseX, int mouseY) {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            mc.J().a(TEXTURE);
            int relX = mouseX - this.d;
            int relY = mouseY - this.e;
            // Hover test is half-open; with d=326 and b=20, mouse x 345 gives relX 19 and counts,
            // 346 gives 20 and does not. Hover draws texture row 40, otherwise row 20.
            if (relX >= 0 && relY >= 0 && relX < b && relY < this.c) {
                b(this.d, this.e, 0, 40, this.b, this.c);
            } else {
                b(this.d, this.e, 0, 20, this.b, this.c);
            }
            // Label is the localised "adv.collate" string drawn in white at offset (2, 6).
            mc.l.a(bkb.a("adv.collate"), this.d + 2, this.e + 6, 0xffffff, false);
        }
    }

    /**
     * Created once when the class loads; the same ey object is sent on every click.
     */
    private static final ey REQUEST_COLLATE = new RequestCollateBackpack().makePacket();

    @Override
    protected void a(aut button) {
        if (button.g == 1) {
            PacketDispatcher.sendPacketToServer(REQUEST_COLLATE);
        } else {
            super.a(button);
        }
    }
}
