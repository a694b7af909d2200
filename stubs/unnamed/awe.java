// Stand-in for Minecraft 1.6.4's GUI screen (internal name awe): client, size, buttons.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class awe extends avk
{
    public atv f;
    /** Width and height. */
    public int g, h;
    /** Buttons. */
    public List<aut> i = new ArrayList<aut>();

    /** Opens the screen: sets client and size, clears the buttons and runs A_(). */
    public void a(atv mc, int width, int height)
    {
        f = mc;
        g = width;
        h = height;
        i.clear();
        A_();
    }

    /** Init: subclasses add their buttons. */
    public void A_() {}

    /** Draws the buttons. */
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        for (aut button : new ArrayList<aut>(i)) button.a(f, mouseX, mouseY);
    }

    /** A left click presses the button under it. */
    public void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        if (mouseButton != 0) return;
        for (aut button : new ArrayList<aut>(i)) {
            if (button.mousePressed(f, mouseX, mouseY)) {
                Recorder.log("buttonClick " + button.g);
                a(button);
            }
        }
    }

    /** A button was pressed. */
    protected void a(aut button) {}
}
