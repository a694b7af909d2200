// Stand-in for FML's TickType: which tick a tick handler asks for.
package cpw.mods.fml.common;

public enum TickType
{
    CLIENT, SERVER
}
