// Stand-in for Minecraft 1.6.4's entity damage source (obfuscated name nc).
package unnamed;

public class nc extends nb
{
    private final nn entity;

    public nc(String type, nn entity)
    {
        super(type);
        this.entity = entity;
    }

    public nn i()
    {
        return entity;
    }
}
