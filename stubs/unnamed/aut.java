// Stand-in for Minecraft 1.6.4's GUI button (obfuscated name aut).
package unnamed;

public class aut extends avk
{
    /** Width, height, x, y, id. */
    public int b, c, d, e, g;
    public String displayString;
    public boolean enabled = true;

    public aut(int id, int x, int y, int width, int height, String text)
    {
        this.g = id;
        this.d = x;
        this.e = y;
        this.b = width;
        this.c = height;
        this.displayString = text;
    }

    /** Draws the button: its rectangle and centred label. */
    public void a(atv mc, int mouseX, int mouseY)
    {
        b(d, e, 0, 46, b, c);
        mc.l.a(displayString, d + (b - mc.l.a(displayString)) / 2, e + (c - 8) / 2, 0xe0e0e0, false);
    }

    /** Whether a click at (mouseX, mouseY) presses the button. */
    public boolean mousePressed(atv mc, int mouseX, int mouseY)
    {
        return enabled && mouseX >= d && mouseY >= e && mouseX < d + b && mouseY < e + c;
    }
}
