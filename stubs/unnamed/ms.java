// Stand-in for Minecraft 1.6.4's icon (obfuscated name ms).
package unnamed;

public interface ms
{
    String getIconName();
}
