// Stand-in for Minecraft 1.6.4's model base (obfuscated name bbo): texture size and the render call.
package unnamed;

public class bbo
{
    /** Texture width and height. */
    public int t = 64, u = 32;

    /** Renders the model for an entity; subclasses draw their parts. */
    public void a(nn entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {}
}
