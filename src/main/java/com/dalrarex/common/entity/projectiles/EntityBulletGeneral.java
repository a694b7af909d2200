/*
 * A projectile advanced one step per l_ tick: while embedded it counts ticks in an unchanged
 * block, otherwise it traces this tick's motion, picks the nearest entity on that segment, and
 * either damages it, bounces back, or embeds in the block it struck. The shooter constructor sets
 * position and direction and passes them to c, which normalizes, jitters and scales the motion.
 * The setters adjust damage, gravity, range, penetration and a DamagePacket that replaces the
 * plain damage calls. b and a write and read the block and damage state in NBT.
 */
package com.dalrarex.common.entity.projectiles;

import com.dalrarex.common.PlayerTools;
import com.dalrarex.common.gadgets.DamagePacket;
import com.dalrarex.common.items.blank.ranged_weapon.BasicAmmo;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;
import java.util.List;

import unnamed.abw;
import unnamed.aqz;
import unnamed.asx;
import unnamed.ata;
import unnamed.atc;
import unnamed.by;
import unnamed.ls;
import unnamed.nb;
import unnamed.nc;
import unnamed.nn;
import unnamed.of;
import unnamed.uf;
import unnamed.un;

public abstract class EntityBulletGeneral extends nn implements un {


	private String hitSound=null;

	/**
	 * Tile of the block the projectile is stuck in; -1 on each axis until a block hit sets it.
	 */
	private int xTile=-1;
	
	private int yTile=-1;
	
	private int zTile=-1;
	
	/**
	 * Block id and data recorded at impact; while inGround, a change in either frees the
	 * projectile.
	 */
	private int inTile;
	
	private int inData;
	
	private boolean inGround;
	
	/**
	 * When true, knockback is skipped on a valid hit.
	 */
	public boolean noeff=false;
	
	private int ticksInGround;
	
	/**
	 * Counted up each free tick; the shooter can only be hit once it reaches 5.
	 */
	private int ticksInAir;
	
	private static final float sizeX=0.4f;

	private static final float sizeY=0.4f;
	
	/**
	 * When false, y is left out of drag, gravity, release, bounce and embedding.
	 */
	private boolean gravity=true;

	/**
	 * A penetrating projectile keeps flying after a valid hit, skips the m(aU() + 1) call on the
	 * target, restarts ticksInAir at 5 rather than 0, and can take a non-player target it never
	 * intercepts.
	 */
	private boolean penetrate=false;
	
	private double damage = 2.0D;
	/**
	 * Without a damagePacket, damage and iceDamage are applied as two separate calls, each skipped
	 * when not above 0.
	 */
	private double iceDamage = 0.0D;
	private BasicAmmo ammo;
	private DamagePacket damagePacket;
	private nn shootingEntity;

	private float knockbackStrength=0.0F;

	/**
	 * Squared horizontal range; 0 turns the check off.
	 */
	private double maxRange;

	/**
	 * Horizontal start for the range check; only the shooter constructor sets it, so with other
	 * constructors the range is measured from x = 0, z = 0.
	 */
	public double beginX;
    public double beginZ;

	public EntityBulletGeneral(abw world)
    {
        super(world);
        this.l=10.0D;
        this.a(sizeX, sizeY);
    }

    public EntityBulletGeneral(abw world, double x, double y, double z)
    {
        super(world);
        this.l=10.0D;
        this.a(sizeX, sizeY);
        this.b(x, y, z);
        this.N = 0.0F;
    }

    /**
     * Starts at the shooter's position raised by f(), then shifts 0.16 sideways using angle A. The
     * step direction comes from A and B and is launched at speed * 1.5 with spread 1.0.
     */
    public EntityBulletGeneral(abw world, of shooter, float speed, float aim)
    {
        super(world);
        this.l=10.0D;
        this.shootingEntity = shooter;
        this.a(sizeX, sizeY);
        this.b(shooter.u, shooter.v + shooter.f(), shooter.w, shooter.A, shooter.B);
        this.u -= ls.b(this.A / 180.0F * (float)Math.PI) * 0.16F;
        // gravity still holds its initializer value true here, since no setter can run before the
        // constructor, so this 0.1 drop always happens.
        if(gravity)this.v -= 0.1F;
        this.w -= ls.a(this.A / 180.0F * (float)Math.PI) * 0.16F;
        this.b(this.u, this.v, this.w);
        beginX=this.u;
        beginZ=this.w;
        this.N = 0.0F;
        this.x = -ls.a(this.A / 180.0F * (float)Math.PI) * ls.b(this.B / 180.0F * (float)Math.PI);
        this.z = ls.b(this.A / 180.0F * (float)Math.PI) * ls.b(this.B / 180.0F * (float)Math.PI);
        this.y = -ls.a(this.B / 180.0F * (float)Math.PI);
		// Only aim below 1 sends the direction through PlayerTools.disturbVector; c still adds its
		// own jitter either way.
		if(aim<1){
			double[] disturbed = PlayerTools.disturbVector(this.x,this.y,this.z,aim);
			this.x=disturbed[0];
			this.y=disturbed[1];
			this.z=disturbed[2];
		}
        this.c(this.x, this.y, this.z, speed * 1.5F, 1.0F);
    }
    public void l_()
    {

        super.l_();
        // Example: setMaxRange(20) stores 400. At 12 along x and 16 along z, 144 + 256 = 400,
        // which is not above the limit, so the projectile stays.
        if(this.maxRange!=0){
            double deltaX=this.u-this.beginX;
            double deltaZ=this.w-this.beginZ;
            double distanceSq=deltaX*deltaX+deltaZ*deltaZ;
            if(distanceSq>this.maxRange) this.x();
        }
        // Angles are derived from motion only while both D and C are 0; for x = 1, z = 0 the first
        // angle is atan2(1, 0) = 90 degrees.
        if (this.D == 0.0F && this.C == 0.0F)
        {
            float horizontalSpeed = ls.a(this.x * this.x + this.z * this.z);
            this.C = this.A = (float)(Math.atan2(this.x, this.z) * 180.0D / Math.PI);
            this.D = this.B = (float)(Math.atan2(this.y, horizontalSpeed) * 180.0D / Math.PI);
        }

        int blockId = this.q.a(this.xTile, this.yTile, this.zTile);

        // A block whose box from b contains the current position marks the projectile as in ground
        // even when no hit set it this tick.
        if (blockId > 0)
        {
            aqz.s[blockId].a(this.q, this.xTile, this.yTile, this.zTile);
            asx blockBox = aqz.s[blockId].b(this.q, this.xTile, this.yTile, this.zTile);

            if (blockBox != null && blockBox.a(this.q.V().a(this.u, this.v, this.w)))
            {
                this.inGround = true;
            }
        }

        if (this.inGround)
        {
            int currentBlockId = this.q.a(this.xTile, this.yTile, this.zTile);
            int currentBlockData = this.q.h(this.xTile, this.yTile, this.zTile);

            // The projectile stays embedded only while id and data match the values from impact,
            // and x() is called on each tick once 10 such ticks have passed.
            if (currentBlockId == this.inTile && currentBlockData == this.inData)
            {
                ++this.ticksInGround;

                if (this.ticksInGround >= 10)
                {
                    this.x();
                }
            }
            else
            {
                // The block changed, so the projectile is freed with each motion part scaled by a
                // random factor from 0 to 0.2.
                this.inGround = false;
                this.x *= this.ab.nextFloat() * 0.2F;
                if(gravity)this.y *= this.ab.nextFloat() * 0.2F;
                this.z *= this.ab.nextFloat() * 0.2F;
                this.ticksInGround = 0;
                this.ticksInAir = penetrate?5:0;
            }
        }
        else
        {
            ++this.ticksInAir;
            atc start = this.q.V().a(this.u, this.v, this.w);
            atc end = this.q.V().a(this.u + this.x, this.v + this.y, this.w + this.z);
            ata hit = this.q.a(start, end, false, true);
            start = this.q.V().a(this.u, this.v, this.w);
            end = this.q.V().a(this.u + this.x, this.v + this.y, this.w + this.z);

            // A block hit pulls the segment's end back to the hit point, so an entity must
            // intercept before the block to be chosen.
            if (hit != null)
            {
                end = this.q.V().a(hit.f.c, hit.f.d, hit.f.e);
            }

            List nearbyEntities = this.q.b(this, this.E.a(this.x, this.y, this.z).b(0.2D, 0.2D, 0.2D));
            double closestDistance = 0.0D;
            nn target = null;
            Iterator iterator = nearbyEntities.iterator();
            nn candidate;

            while (iterator.hasNext())
            {
                candidate = (nn)iterator.next();

                // ticksInAir is raised before this test, so after launch or a reset to 0 the
                // shooter is passed over for four ticks.
                if (candidate.L() && (candidate != this.shootingEntity || this.ticksInAir >= 5))
                {
                    asx box = candidate.E.b(0.3F, 0.3F, 0.3F);
                    ata intercept = box.a(start, end);

                    if (intercept != null)
                    {
                        double distance = start.d(intercept.f);

                        // closestDistance 0 also means "none yet": the first intercept is always
                        // taken and later ones only when nearer, but one at distance exactly 0 can
                        // still be replaced.
                        if (distance < closestDistance || closestDistance == 0.0D)
                        {
                            target = candidate;
                            closestDistance = distance;
                        }
                    }
                    // A penetrating projectile that crosses no entity takes a nearby one that is
                    // no player.
                    else if(this.penetrate && target == null && !(candidate instanceof uf)){
                        target = candidate;
                    }
                }
            }

            // An entity target replaces a block hit; an intercepted one lies no farther than the
            // block, while a penetrating fallback target gets no such check.
            if (target != null)
            {
                hit = new ata(target);
            }

            if (hit != null && hit.g instanceof uf)
            {
                uf player = (uf)hit.g;

                // A hit player is dropped when player.bG.a is true, or when the shooter is a
                // player whose a(player) is false.
                if (player.bG.a || this.shootingEntity instanceof uf && !((uf)this.shootingEntity).a(player))
                {
                    hit = null;
                }
            }

            if (hit != null)
            {
                if (hit.g != null)
                {
                    nb source;

                    if (this.shootingEntity == null)
                    {
                        source = nb.a(this, this);
                    }
                    else
                    {
                        source = nb.a(this, this.shootingEntity);
                    }

                    if (this.af()) hit.g.d(5);

					boolean valid = false;

					// Damage is applied only to of targets and only with a shooter; otherwise
					// valid stays false and the projectile bounces back.
					if (hit.g instanceof of && shootingEntity!=null)
					{
						if(this.damagePacket!=null){
							// This path casts shootingEntity to uf, so a damagePacket needs a uf
							// shooter.
							valid = this.damagePacket.causeDamage((uf) shootingEntity, (of) hit.g, (float) this.damage, (float) this.iceDamage,source);
						}
						else
						{
							if(this.damage>0){
								valid = hit.g.a(source, (float) this.damage);
								hit.g.af = 0;
							}
							// The ice result is ORed into valid, so either call landing counts;
							// with the defaults 2.0 and 0.0 only the first call is made.
							if(this.iceDamage>0){
								valid = hit.g.a(new nc("ice_damage", shootingEntity), (float) this.iceDamage)||valid;
								hit.g.af = 0;
							}
						}

					}

                    if (valid)
                    {
                        if (hit.g instanceof of)
                        {
                            of living = (of)hit.g;

                            if (!this.q.I&&!penetrate)
                            {
                                living.m(living.aU() + 1);
                            }

                            if (this.knockbackStrength > 0.0F&&!noeff)
                            {
                                // The guard keeps knockbackSpeed, the divisor below, above 0, so
                                // zero horizontal motion gives no knockback.
                                float knockbackSpeed = ls.a(this.x * this.x + this.z * this.z);

                                if (knockbackSpeed > 0.0F)
                                {
                                    hit.g.g(this.x * this.knockbackStrength * 0.6F / knockbackSpeed, 0.1D, this.z * this.knockbackStrength * 0.6F / knockbackSpeed);
                                }
                            }
                        }

                        // Nothing sets hitSound yet; a null sound is not played.
                        if (this.hitSound != null) this.a(this.hitSound, 1.0F, 1.2F / (this.ab.nextFloat() * 0.2F + 0.9F));
                        // A penetrating projectile carries on and can hit again on later ticks.
                        if(!penetrate)
                        {
                            this.x();
                        }
                    }
                    else
                    {
                        // A rejected hit reverses motion at a tenth of its size and adds 180 to A
                        // and C; ticksInAir at 0 excludes the shooter again for four ticks.
                        this.x *= -0.1F;
                        if(gravity)this.y *= -0.1F;
                        this.z *= -0.1F;
                        this.A += 180.0F;
                        this.C += 180.0F;
                        this.ticksInAir = penetrate?5:0;
                    }


                }
                else
                {
                    // Records the tile, id and data for the in-ground check, sets motion to the
                    // offset to the hit point, and moves back 0.05 / stepLength of it; after
                    // motion is added below, the position ends at the hit point minus that offset.
                    this.xTile = hit.b;
                    this.yTile = hit.c;
                    this.zTile = hit.d;
                    this.inTile = this.q.a(this.xTile, this.yTile, this.zTile);
                    this.inData = this.q.h(this.xTile, this.yTile, this.zTile);
                    this.x = (float)(hit.f.c - this.u);
                    if(gravity)this.y = (float)(hit.f.d - this.v);
                    this.z = (float)(hit.f.e - this.w);
                    float stepLength = ls.a(this.x * this.x + this.y * this.y + this.z * this.z);
                    this.u -= this.x / stepLength * 0.05F;
                    if(gravity)this.v -= this.y / stepLength * 0.05F;
                    this.w -= this.z / stepLength * 0.05F;
                    if (this.hitSound != null) this.a(this.hitSound, 1.0F, 1.2F / (this.ab.nextFloat() * 0.2F + 0.9F));
                    this.inGround = true;

                    if (this.inTile != 0)
                    {
                        aqz.s[this.inTile].a(this.q, this.xTile, this.yTile, this.zTile, this);
                    }
                }
            }

            this.u += this.x;
            this.v += this.y;
            this.w += this.z;
            float horizontalSpeed = ls.a(this.x * this.x + this.z * this.z);
            this.A = (float)(Math.atan2(this.x, this.z) * 180.0D / Math.PI);

            // These loops shift D and C by 360 until each lies within 180 of B and A, so the 0.2
            // blend turns the short way: A = 170 and C = -170 make C = 190, and A becomes 190 +
            // (-20) * 0.2 = 186.
            for (this.B = (float)(Math.atan2(this.y, horizontalSpeed) * 180.0D / Math.PI); this.B - this.D < -180.0F; this.D -= 360.0F)
            {
                ;
            }

            while (this.B - this.D >= 180.0F)
            {
                this.D += 360.0F;
            }

            while (this.A - this.C < -180.0F)
            {
                this.C -= 360.0F;
            }

            while (this.A - this.C >= 180.0F)
            {
                this.C += 360.0F;
            }

            this.B = this.D + (this.B - this.D) * 0.2F;
            this.A = this.C + (this.A - this.C) * 0.2F;
            // Motion is scaled by 0.99, or 0.8 when H() is true, and 0.05 comes off y if gravity
            // is on, so y = 0 becomes -0.05 after one free tick.
            float drag = 0.99F;
            float gravityAccel = 0.05F;

            if (this.H())
            {
                for (int i = 0; i < 4; ++i)
                {
                    float offset = 0.25F;
                    this.q.a("bubble", this.u - this.x * offset, this.v - this.y * offset, this.w - this.z * offset, this.x, this.y, this.z);
                }

                drag = 0.8F;
            }

            this.x *= drag;
            if(gravity)this.y *= drag;
            this.z *= drag;
            if(gravity)this.y -= gravityAccel;
            this.b(this.u, this.v, this.w);
            this.D();
        }
    }

    public void setKnockbackStrength(float strength){
        this.knockbackStrength=strength;
    }

    /**
	 * (abstract) Protected helper method to write subclass entity data to NBT.
	 */
    protected void b(by nbt)
    {
        // Tiles are kept as shorts, so a coordinate of 40000 is stored as -25536; iceDamage,
        // gravity, penetrate, maxRange and the damage packet are not written here.
        nbt.a("xTile", (short)this.xTile);
        nbt.a("yTile", (short)this.yTile);
        nbt.a("zTile", (short)this.zTile);
        nbt.a("inTile", (byte)this.inTile);
        nbt.a("inData", (byte)this.inData);
        nbt.a("inGround", (byte)(this.inGround ? 1 : 0));
        nbt.a("damage", this.damage);
    }

    /**
     * Empty here; EntityBulletModelItem builds on it to add its item id.
     */
    protected void a() {
    }

    protected void a(by nbt)
    {
        this.xTile = nbt.d("xTile");
        this.yTile = nbt.d("yTile");
        this.zTile = nbt.d("zTile");
        // Masking with 255 brings a stored byte back into 0 to 255, so a stored -1 reads as 255.
        this.inTile = nbt.c("inTile") & 255;
        this.inData = nbt.c("inData") & 255;
        this.inGround = nbt.c("inGround") == 1;

        // Without a damage key the field keeps its 2.0 initializer.
        if (nbt.b("damage"))
        {
            this.damage = nbt.h("damage");
        }
    }

    public boolean e_()
    {
        return false;
    }

    @SideOnly(Side.CLIENT)
    public float S()
    {
        return 0.0F;
    }

    /**
     * The direction is normalized, jittered by Gaussian noise of scale 0.0075 * spread, then scaled
     * to speed. A zero vector divides by zero.
     */
    public void c(double motionX, double motionY, double motionZ, float speed, float spread)
    {
        float length = ls.a(motionX * motionX + motionY * motionY + motionZ * motionZ);
        motionX /= length;
        motionY /= length;
        motionZ /= length;
        // Jitter goes in after normalizing but before scaling by speed, so it grows with speed:
        // the shooter constructor with speed 2 passes 3, making the 0.0075 scale 0.0225.
        motionX += this.ab.nextGaussian() * (this.ab.nextBoolean() ? -1 : 1) * 0.0075F * spread;
        motionY += this.ab.nextGaussian() * (this.ab.nextBoolean() ? -1 : 1) * 0.0075F * spread;
        motionZ += this.ab.nextGaussian() * (this.ab.nextBoolean() ? -1 : 1) * 0.0075F * spread;
        motionX *= speed;
        motionY *= speed;
        motionZ *= speed;
        this.x = motionX;
        this.y = motionY;
        this.z = motionZ;
        float horizontalLength = ls.a(motionX * motionX + motionZ * motionZ);
        // Previous and current angles are set equal, so the first blend in l_ starts from the new
        // direction.
        this.C = this.A = (float)(Math.atan2(motionX, motionZ) * 180.0D / Math.PI);
        this.D = this.B = (float)(Math.atan2(motionY, horizontalLength) * 180.0D / Math.PI);
        this.ticksInGround = 0;
    }

    @SideOnly(Side.CLIENT)
    public void a(double x, double y, double z, float yaw, float pitch, int steps)
    {
        this.b(x, y, z);
        this.b(yaw, pitch);
    }

    public void setAmmo(BasicAmmo ammo){
        this.ammo=ammo;
    }
    public void setDamage(double damage){
        this.damage=damage;
    }
    @SideOnly(Side.CLIENT)
    public void h(double motionX, double motionY, double motionZ)
    {
        this.x = motionX;
        this.y = motionY;
        this.z = motionZ;

        // Angles follow the new motion only while D and C are both 0; later calls change motion
        // alone.
        if (this.D == 0.0F && this.C == 0.0F)
        {
            float horizontalLength = ls.a(motionX * motionX + motionZ * motionZ);
            this.C = this.A = (float)(Math.atan2(motionX, motionZ) * 180.0D / Math.PI);
            this.D = this.B = (float)(Math.atan2(motionY, horizontalLength) * 180.0D / Math.PI);
            this.D = this.B;
            this.C = this.A;
            this.b(this.u, this.v, this.w, this.A, this.B);
            this.ticksInGround = 0;
        }
    }

	public void setGravity(boolean gravity){
		this.gravity=gravity;
	}

	/**
	 * Storing the square lets l_ compare with a squared distance; a negative range acts like its
	 * absolute value, and 0 turns the check off.
	 */
	public void setMaxRange(double range){
		this.maxRange=range*range;
	}

	public void setDamagePacket(DamagePacket damagePacket){
		this.damagePacket=damagePacket;
	}

	public void setIceDamage(double iceDamage){
		this.iceDamage = iceDamage;
	}

	public void setNoeff(boolean noeff){
		this.noeff = noeff;
	}

	public void setPenetrate(boolean penetrate){
		this.penetrate = penetrate;
	}

	public boolean aq() {
		return false;
	}
}
