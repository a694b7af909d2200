// Stand-in for Minecraft 1.6.4's key binding (obfuscated name ats): a description and a key code.
package unnamed;

public class ats
{
    /** Description (a lang key). */
    public String c;
    /** Key code (org.lwjgl.input.Keyboard). */
    public int d;

    public ats(String description, int keyCode)
    {
        this.c = description;
        this.d = keyCode;
    }

    @Override
    public String toString() { return c + "=" + d; }
}
