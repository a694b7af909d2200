// Stand-in for Minecraft 1.6.4's vector pool (internal name atd).
package unnamed;

public class atd
{
    public atc a(double x, double y, double z)
    {
        return new atc(x, y, z);
    }
}
