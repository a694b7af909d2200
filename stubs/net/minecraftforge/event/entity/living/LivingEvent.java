// Stand-in for Forge's LivingEvent: an event about a living entity, and its per-update event.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.event.entity.EntityEvent;

import unnamed.of;

public class LivingEvent extends EntityEvent
{
    public final of entityLiving;

    public LivingEvent(of entity)
    {
        super(entity);
        entityLiving = entity;
    }

    /** Posted in each update of a living entity; canceling skips the rest of that update. */
    public static class LivingUpdateEvent extends LivingEvent
    {
        public LivingUpdateEvent(of entity)
        {
            super(entity);
        }

        @Override
        public boolean isCancelable()
        {
            return true;
        }
    }
}
