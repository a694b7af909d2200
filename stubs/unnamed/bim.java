// Stand-in for Minecraft 1.6.4's texture manager (obfuscated name bim): records binds.
package unnamed;

public class bim
{
    public void a(bjo texture)
    {
        Recorder.log("bindTexture " + texture);
    }
}
