// Stand-in for Minecraft 1.6.4's creative tab (obfuscated name ww).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ww
{
    public static final List<ww> tabs = new ArrayList<ww>();
    public final String label;

    public ww(String label)
    {
        this.label = label;
        tabs.add(this);
    }

    /** The item whose icon the tab shows. */
    public abstract yc d();
}
