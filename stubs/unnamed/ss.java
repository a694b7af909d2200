// Stand-in for Minecraft 1.6.4's item entity (obfuscated name ss).
package unnamed;

public class ss extends nn
{
    /** Age in ticks. */
    public int a;
    public ye item;

    public ss(abw world)
    {
        super(world);
    }

    public ss(abw world, double x, double y, double z, ye stack)
    {
        super(world);
        a(0.25F, 0.25F);
        b(x, y, z);
        item = stack;
    }

    public void l_()
    {
        super.l_();
        a++;
    }
}
