// Stand-in for Minecraft 1.6.4's item renderer (obfuscated name bgw): binds the item icons and records item draws.
package unnamed;

public class bgw
{
    /** The sheet of item icons, bound before an item is drawn. */
    public static final bjo ITEMS = new bjo("minecraft", "textures/atlas/items.png");

    /** Draws a stack (icon and effect) in a GUI at (x, y). */
    public void b(avi font, bim textures, ye stack, int x, int y)
    {
        if (stack == null) return;
        textures.a(ITEMS);
        yc item = stack.b();
        ms icon = item == null ? null : item.h(stack);
        Recorder.log("renderItem " + stack.d + " " + stack.b + " " + (icon == null ? "-" : icon.getIconName()) + " " + x + " " + y);
    }
}
