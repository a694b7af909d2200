// Stand-in for Minecraft 1.6.4's CommandBase (obfuscated name z).
package unnamed;

import net.minecraft.server.MinecraftServer;

public abstract class z
{
    /** Name. */
    public abstract String c();

    /** Permission level. */
    public abstract int a();

    /** Usage key. */
    public abstract String c(ad sender);

    public abstract void b(ad sender, String[] args);

    /** The online player of that name; throws when there is none. */
    public static jv d(ad sender, String name)
    {
        jv player = MinecraftServer.getServer().getPlayer(name);
        if (player == null) throw new IllegalArgumentException(bkb.a("commands.generic.player.notFound"));
        return player;
    }
}
