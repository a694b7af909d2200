// Stand-in for Minecraft 1.6.4's game settings (internal name aul): the attack and use key bindings.
package unnamed;

public class aul
{
    public final ats R = new ats("key.attack", -100);
    public final ats S = new ats("key.use", -99);
}
