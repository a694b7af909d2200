// Stand-in for Minecraft 1.6.4's font renderer (obfuscated name avi): records drawn strings, 6 px a character.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class avi
{
    public static final int CHAR_WIDTH = 6;
    /** Every text drawn, in order. */
    public final List<String> drawn = Collections.synchronizedList(new ArrayList<String>());

    /** Draws text at (x, y); returns the x after it. */
    public int a(String text, int x, int y, int color, boolean shadow)
    {
        text = String.valueOf(text);
        drawn.add(text);
        Recorder.log("drawString " + text + " " + x + " " + y + " " + String.format("0x%08x", color) + (shadow ? " shadow" : ""));
        return x + a(text);
    }

    public int a(String text, int x, int y, int color)
    {
        return a(text, x, y, color, false);
    }

    /** With shadow. */
    public int b(String text, int x, int y, int color)
    {
        return a(text, x, y, color, true);
    }

    /** Width in pixels. */
    public int a(String text)
    {
        return text == null ? 0 : text.length() * CHAR_WIDTH;
    }

    /** The longest start of text that fits in width pixels. */
    public String a(String text, int width)
    {
        return text.substring(0, Math.max(0, Math.min(text.length(), width / CHAR_WIDTH)));
    }
}
