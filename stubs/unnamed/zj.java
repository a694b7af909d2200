// Stand-in for Minecraft 1.6.4's item use action (obfuscated name zj): none, eat, drink, block, bow.
package unnamed;

public enum zj
{
    a, b, c, d, e
}
