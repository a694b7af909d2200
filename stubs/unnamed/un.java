// Stand-in for Minecraft 1.6.4's projectile interface (obfuscated name un).
package unnamed;

public interface un
{
    void c(double x, double y, double z, float speed, float spread);
}
