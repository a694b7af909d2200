package com.dalrarex.common.entity.projectiles;

import unnamed.abw;
import unnamed.of;

/**
 * Only forwards each constructor to EntityBulletGeneral unchanged; behaviour is the same as the
 * base class.
 */
public class EntityBulletModelArrow extends EntityBulletGeneral{
    public EntityBulletModelArrow(abw par1World)
    {
        super(par1World);
    }

    public EntityBulletModelArrow(abw par1World, double par2, double par4, double par6)
    {
        super(par1World, par2, par4, par6);
    }

    public EntityBulletModelArrow(abw par1World, of par2EntityNPC, float par3, float aim){
        super(par1World,par2EntityNPC,par3,aim);
    }
}
