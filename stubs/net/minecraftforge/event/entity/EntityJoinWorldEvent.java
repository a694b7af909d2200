// Stand-in for Forge's EntityJoinWorldEvent: a world is about to add an entity; canceling keeps it out.
package net.minecraftforge.event.entity;

import unnamed.abw;
import unnamed.nn;

public class EntityJoinWorldEvent extends EntityEvent
{
    public final abw world;

    public EntityJoinWorldEvent(nn entity, abw world)
    {
        super(entity);
        this.world = world;
    }

    @Override
    public boolean isCancelable()
    {
        return true;
    }
}
