// Stand-in for Minecraft 1.6.4's creative tab (obfuscated name ww).
package unnamed;

public abstract class ww
{
    public final String label;

    public ww(String label)
    {
        this.label = label;
    }

    /** The item whose icon the tab shows. */
    public abstract yc d();
}
