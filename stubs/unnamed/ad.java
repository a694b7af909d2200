// Stand-in for Minecraft 1.6.4's command sender (obfuscated name ad).
package unnamed;

public interface ad
{
    void a(String message);
}
