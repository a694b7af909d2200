// Stand-in for Minecraft 1.6.4's food stats (obfuscated name ux).
package unnamed;

public class ux
{
    private int level = 20;

    public int a()
    {
        return level;
    }

    public void a(int value)
    {
        level = value;
    }

    public int getFoodLevel()
    {
        return a();
    }

    public void setFoodLevel(int value)
    {
        a(value);
    }
}
