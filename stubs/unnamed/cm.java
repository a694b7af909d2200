// Stand-in for Minecraft 1.6.4's network manager (obfuscated name cm); both sides share one JVM, so it carries nothing.
package unnamed;

public interface cm
{
}
