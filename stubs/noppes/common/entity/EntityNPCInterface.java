// Stand-in for the CustomNPCs mod's NPC entity base (EntityNPCInterface): a living entity with its own hitbox size.
package noppes.common.entity;

import unnamed.abw;
import unnamed.of;

public class EntityNPCInterface extends of
{
    /** The hitbox the NPC's display asks for. */
    public float hitboxWidth = 0.6F, hitboxHeight = 1.8F;

    public EntityNPCInterface(abw world)
    {
        super(world);
    }

    /** Gives the entity the NPC's hitbox size. */
    public void updateHitbox()
    {
        a(hitboxWidth, hitboxHeight);
    }
}
