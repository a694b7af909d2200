/*
 * Adds nothing to EntityBulletGeneral: each of its three constructors passes its arguments
 * straight to the matching superclass constructor.
 */
package com.dalrarex.common.entity.projectiles;

import unnamed.abw;
import unnamed.of;

public class EntityBulletModelArrow extends EntityBulletGeneral{
    public EntityBulletModelArrow(abw world)
    {
        super(world);
    }

    public EntityBulletModelArrow(abw world, double x, double y, double z)
    {
        super(world, x, y, z);
    }

    public EntityBulletModelArrow(abw world, of shooter, float speed, float aim){
        super(world,shooter,speed,aim);
    }
}
