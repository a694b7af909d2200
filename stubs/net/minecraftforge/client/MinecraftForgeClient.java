// Stand-in for Forge's MinecraftForgeClient: custom item renderers per item id.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

public class MinecraftForgeClient
{
    private static final Map<Integer, IItemRenderer> renderers = new HashMap<Integer, IItemRenderer>();

    public static void registerItemRenderer(int itemId, IItemRenderer renderer)
    {
        renderers.put(itemId, renderer);
    }

    /** The renderer registered for the item id, or null. */
    public static IItemRenderer getItemRenderer(int itemId)
    {
        return renderers.get(itemId);
    }
}
