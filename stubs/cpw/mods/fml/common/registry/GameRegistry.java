// Stand-in for FML's GameRegistry: items by registered name.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import unnamed.yc;

public class GameRegistry
{
    private static final Map<String, yc> items = new HashMap<String, yc>();

    public static void registerItem(yc item, String name)
    {
        items.put(name, item);
    }

    public static yc getItem(String name)
    {
        return items.get(name);
    }
}
