// Stand-in for Minecraft 1.6.4's player capabilities (internal name ue).
package unnamed;

public class ue
{
    /** Takes no damage. */
    public boolean a;
    /** Creative mode. */
    public boolean d;
}
