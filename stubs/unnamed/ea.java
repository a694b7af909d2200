// Stand-in for Minecraft 1.6.4's custom payload packet (obfuscated name ea): a channel and its bytes.
package unnamed;

public class ea extends ey
{
    public String a;
    public int b;
    public byte[] c;

    public ea(String channel, byte[] data)
    {
        a = channel;
        c = data;
        b = data.length;
    }
}
