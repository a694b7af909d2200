// Stand-in for Minecraft 1.6.4's container screen (obfuscated name awy): draws the slots' stacks, clicks buttons and slots.
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public abstract class awy extends awe
{
    /** Called on each slot click (after the client side), e.g. so the host mirrors it on the server. */
    public interface SlotClicks
    {
        void click(awy gui, int slotId, int mouseButton, int mode);
    }

    public static SlotClicks slotClicks;

    public uy inventorySlots;
    /** Panel width and height. */
    public int c = 176, d = 166;
    public int guiLeft, guiTop;
    protected final bgw itemRenderer = new bgw();

    public awy(uy container)
    {
        this.inventorySlots = container;
    }

    @Override
    public void A_()
    {
        super.A_();
        guiLeft = (g - c) / 2;
        guiTop = (h - d) / 2;
    }

    /** Background, slot stacks, foreground, buttons. */
    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        a(partialTicks, mouseX, mouseY);
        for (Object o : inventorySlots.c) {
            we slot = (we) o;
            ye stack = slot.d();
            if (stack != null) itemRenderer.b(f.l, f.J(), stack, guiLeft + slot.h, guiTop + slot.i);
        }
        GL11.glPushMatrix();
        GL11.glTranslatef(guiLeft, guiTop, 0.0F);
        b(mouseX, mouseY);
        GL11.glPopMatrix();
        super.a(mouseX, mouseY, partialTicks);
    }

    /** Background layer. */
    protected abstract void a(float partialTicks, int mouseX, int mouseY);

    /** Foreground layer, relative to the panel. */
    protected void b(int mouseX, int mouseY) {}

    /** Buttons first, then the slot under the mouse (with Shift a shift-click). */
    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        for (int id = 0; id < inventorySlots.c.size(); id++) {
            we slot = (we) inventorySlots.c.get(id);
            int x = mouseX - guiLeft - slot.h, y = mouseY - guiTop - slot.i;
            if (x >= 0 && y >= 0 && x < 16 && y < 16) {
                boolean shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
                slotClick(slot, id, mouseButton, shift ? 1 : 0);
                return;
            }
        }
    }

    /** Runs the click on this side's container (mode 1: shift-click). */
    protected void slotClick(we slot, int slotId, int mouseButton, int mode)
    {
        Recorder.log("slotClick " + slotId + " " + mouseButton + " " + mode);
        inventorySlots.a(slotId, mouseButton, mode, f.h);
        if (slotClicks != null) slotClicks.click(this, slotId, mouseButton, mode);
    }
}
