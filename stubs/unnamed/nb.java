// Stand-in for Minecraft 1.6.4's DamageSource (obfuscated name nb).
package unnamed;

public class nb
{
    public final String o;
    public final String damageType;

    public nb(String type)
    {
        o = type;
        damageType = type;
    }

    /** Damage from a projectile fired by a shooter. */
    public static nb a(nn projectile, nn shooter)
    {
        return new nc("arrow", shooter);
    }

    public static nb a(uf player)
    {
        return new nc("player", player);
    }

    /** The entity to blame; none for environmental damage. */
    public nn i()
    {
        return null;
    }

    public nn getEntity()
    {
        return i();
    }

    /** Marks the damage as passing armour; the stand-in's entities wear none, so nothing changes. */
    public nb j()
    {
        return this;
    }
}
