// Stand-in for Forge's RenderGameOverlayEvent: the in-game overlay of a frame is drawn.
package net.minecraftforge.client.event;

import net.minecraftforge.event.Event;

import unnamed.awf;

public class RenderGameOverlayEvent extends Event
{
    /**
     * Only ALL here; Forge also names each overlay element, such as HELMET, CROSSHAIRS and HEALTH.
     */
    public static enum ElementType
    {
        ALL
    }

    public final float partialTicks;
    public final awf resolution;
    public final int mouseX, mouseY;
    public final ElementType type;

    public RenderGameOverlayEvent(float partialTicks, awf resolution, int mouseX, int mouseY)
    {
        this(partialTicks, resolution, mouseX, mouseY, null);
    }

    private RenderGameOverlayEvent(float partialTicks, awf resolution, int mouseX, int mouseY, ElementType type)
    {
        this.partialTicks = partialTicks;
        this.resolution = resolution;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.type = type;
    }

    /** Posted after an element of the overlay was drawn. */
    public static class Post extends RenderGameOverlayEvent
    {
        public Post(RenderGameOverlayEvent parent, ElementType type)
        {
            super(parent.partialTicks, parent.resolution, parent.mouseX, parent.mouseY, type);
        }
    }
}
