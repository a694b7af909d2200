// Stand-in for Minecraft 1.6.4's entity renderer base (obfuscated name bgm).
package unnamed;

public abstract class bgm
{
    /** Draws entity at (x, y, z) relative to the camera. */
    public abstract void a(nn entity, double x, double y, double z, float yaw, float partialTicks);

    /** The entity's texture. */
    protected abstract bjo a(nn entity);

    /** Binds the entity's texture. */
    protected void b(nn entity)
    {
        bjo texture = a(entity);
        if (texture != null) atv.w().J().a(texture);
    }
}
