// Stand-in for Forge's Event: the base of everything posted on the event bus.
package net.minecraftforge.event;

public class Event
{
    private boolean canceled;

    /** Whether setCanceled is allowed; cancelable events answer true. */
    public boolean isCancelable()
    {
        return false;
    }

    public boolean isCanceled()
    {
        return canceled;
    }

    public void setCanceled(boolean cancel)
    {
        if (!isCancelable()) throw new IllegalArgumentException("Attempted to cancel an uncancelable event");
        canceled = cancel;
    }
}
