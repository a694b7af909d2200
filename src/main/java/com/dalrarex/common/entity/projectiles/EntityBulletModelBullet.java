/*
 * Adds nothing to EntityBulletGeneral: each of its three constructors passes its arguments
 * straight to the matching superclass constructor.
 */
package com.dalrarex.common.entity.projectiles;

import unnamed.abw;
import unnamed.of;

public class EntityBulletModelBullet extends EntityBulletGeneral{
    public EntityBulletModelBullet(abw world)
    {
        super(world);
    }

    public EntityBulletModelBullet(abw world, double x, double y, double z)
    {
        super(world, x, y, z);
    }

    public EntityBulletModelBullet(abw world, of shooter, float speed, float aim){
        super(world,shooter,speed,aim);
    }
}
