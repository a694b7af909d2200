// Stand-in for Forge's IItemRenderer: a custom renderer for an item in the render situations it accepts.
package net.minecraftforge.client;

import unnamed.ye;

public interface IItemRenderer
{
    public static enum ItemRenderType
    {
        ENTITY, EQUIPPED, EQUIPPED_FIRST_PERSON, INVENTORY
    }

    /** The code names no helper. */
    public static enum ItemRendererHelper
    {
    }

    boolean handleRenderType(ye item, ItemRenderType type);

    boolean shouldUseRenderHelper(ItemRenderType type, ye item, ItemRendererHelper helper);

    void renderItem(ItemRenderType type, ye item, Object... data);
}
