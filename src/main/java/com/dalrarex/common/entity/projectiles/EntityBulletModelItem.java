package com.dalrarex.common.entity.projectiles;

import unnamed.abw;
import unnamed.by;
import unnamed.of;

public class EntityBulletModelItem extends EntityBulletGeneral{
    public int renderItemID=0;
    public EntityBulletModelItem(abw par1World)
    {
        super(par1World);
    }

    public EntityBulletModelItem(abw par1World, double par2, double par4, double par6)
    {
        super(par1World, par2, par4, par6);
    }

    public EntityBulletModelItem(abw par1World, of par2EntityNPC, float par3, float aim){
        super(par1World,par2EntityNPC,par3,aim);
    }

    public void setRenderItemID(int par){
        this.renderItemID=par;
    }

    /**
     * Watcher slot 16 holds renderItemID; a() registers it before l_() writes or reads it.
     */
    public void a() {
        super.a();
        ah.a(16, new Integer(this.renderItemID));
    }

    public void a(by par1NBTTagCompound) {
        super.a(par1NBTTagCompound);
        this.renderItemID=par1NBTTagCompound.e("renderItemID");
    }

    public void l_() {
        super.l_();
        // While q.I is false the slot is rewritten every tick. Otherwise it is read only while the
        // local copy is 0, so an id of 0 is re-read each tick.
        if(!this.q.I){
            this.ah.b(16, new Integer(this.renderItemID));
        }
        else {
            if(this.renderItemID==0){
                this.renderItemID=this.ah.c(16);
            }
        }
    }

    public void b(by par1NBTTagCompound) {
        super.b(par1NBTTagCompound);
        par1NBTTagCompound.a("renderItemID",this.renderItemID);
    }

}
