/*
 * A projectile that carries an item id through index 16 of ah: while q.I is false it writes
 * renderItemID there every tick, while q.I is true it reads it back as long as its own value is 0,
 * and NBT saves and restores it. The constructors are the superclass ones unchanged.
 */
package com.dalrarex.common.entity.projectiles;

import unnamed.abw;
import unnamed.by;
import unnamed.of;

public class EntityBulletModelItem extends EntityBulletGeneral{
    public int renderItemID=0;
    public EntityBulletModelItem(abw world)
    {
        super(world);
    }

    public EntityBulletModelItem(abw world, double x, double y, double z)
    {
        super(world, x, y, z);
    }

    public EntityBulletModelItem(abw world, of shooter, float speed, float aim){
        super(world,shooter,speed,aim);
    }

    public void setRenderItemID(int itemId){
        this.renderItemID=itemId;
    }

    /**
     * Registers index 16 with the current renderItemID, which starts at 0.
     */
    public void a() {
        super.a();
        ah.a(16, new Integer(this.renderItemID));
    }

    public void a(by nbt) {
        super.a(nbt);
        this.renderItemID=nbt.e("renderItemID");
    }

    public void l_() {
        super.l_();
        if(!this.q.I){
            this.ah.b(16, new Integer(this.renderItemID));
        }
        else {
            // 0 means not yet known, so once a non-zero id arrives this side keeps it and later
            // changes at index 16 are not read.
            if(this.renderItemID==0){
                this.renderItemID=this.ah.c(16);
            }
        }
    }

    public void b(by nbt) {
        super.b(nbt);
        nbt.a("renderItemID",this.renderItemID);
    }

}
