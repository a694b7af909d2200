// Stand-in for Minecraft 1.6.4's client (obfuscated name atv): its world, player, settings, renderers, sounds, ticks and frames.
package unnamed;

import java.io.File;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.common.MinecraftForge;

public class atv
{
    private static atv instance;

    public bdd f;
    public bex h;
    public final aul u = new aul();
    public final avi l = new avi();
    public final bim N = new bim();
    public final bfr k = new bfr();
    public final avk r = new avk();
    public final lv C = new lv();
    public final bln sounds = new bln();
    public final mt.Register icons = new mt.Register();
    public final File x;
    /** The game window has focus. */
    public boolean A = true;
    /** The open screen. */
    public awe n;
    /** Window size. */
    public int d = 854, e = 480;
    private final bjp resources = new bjp.Default();

    public atv(File gameDir)
    {
        x = gameDir;
        instance = this;
        // A click in a container screen also reaches the server's container, as the window click packet does.
        awy.slotClicks = new awy.SlotClicks()
        {
            public void click(awy gui, int slot, int button, int mode)
            {
                jv player = MinecraftServer.getServer().getPlayer(h.bu);
                if (player.bp != null) player.bp.a(slot, button, mode, player);
            }
        };
    }

    public static atv w()
    {
        return instance;
    }

    public bim J()
    {
        return N;
    }

    public bjp K()
    {
        return resources;
    }

    /** The client enters a world with its player. */
    public void joinWorld(bdd world, bex player)
    {
        f = world;
        h = player;
        world.d(player);
    }

    /** Opens a screen (null closes it). */
    public void a(awe screen)
    {
        n = screen;
        if (screen != null) screen.a(this, d, e);
    }

    /** The sound system starts: sounds are added on its load event. */
    public void startSounds()
    {
        MinecraftForge.EVENT_BUS.post(new SoundLoadEvent(sounds));
    }

    /** One client tick: the packets that arrived, the tick handlers, the key handlers, then the world. */
    public void tick()
    {
        PacketDispatcher.receive(Side.CLIENT);
        TickRegistry.runTicks(Side.CLIENT);
        KeyBindingRegistry.pollKeys();
        if (f != null) f.tick();
    }

    /** Draws one frame: the world's entities and items, the held item, the HUD overlay, then the open screen. */
    public void frame(float partialTicks)
    {
        for (nn entity : f.e)
        {
            bgm render = RenderingRegistry.getRender(entity.getClass());
            if (render != null) render.a(entity, entity.u - h.u, entity.v - h.v, entity.w - h.w, entity.A, partialTicks);
            if (entity instanceof ss) item(IItemRenderer.ItemRenderType.ENTITY, ((ss) entity).item, entity);
        }
        item(IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON, h.aZ(), h);
        awf resolution = new awf(u, d, e);
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new RenderGameOverlayEvent(partialTicks, resolution, 0, 0), RenderGameOverlayEvent.ElementType.ALL));
        if (n != null) n.a(0, 0, partialTicks);
    }

    /** An item drawn through the renderer Forge has for it, if any. */
    private static void item(IItemRenderer.ItemRenderType type, ye stack, nn holder)
    {
        IItemRenderer renderer = stack == null ? null : MinecraftForgeClient.getItemRenderer(stack.d);
        if (renderer != null && renderer.handleRenderType(stack, type)) renderer.renderItem(type, stack, null, holder);
    }
}
