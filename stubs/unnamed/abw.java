// Stand-in for Minecraft 1.6.4's World (obfuscated name abw): entities, chunks, blocks (air unless set), ray traces, sounds.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.registry.EntityRegistry;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class abw extends World
{
    public final boolean I;
    public final Random s = new Random();
    /** Loaded entities. */
    public final List<nn> e = new ArrayList<nn>();
    private final Map<Long, adr> chunks = new HashMap<Long, adr>();
    private final Map<Long, Integer> blocks = new HashMap<Long, Integer>();
    private final atd pool = new atd();
    /** Particles spawned by name, as "name x y z". */
    public final List<String> particles = new ArrayList<String>();

    public abw(boolean remote)
    {
        super(remote);
        I = remote;
    }

    public atd V()
    {
        return pool;
    }

    public nn a(int id)
    {
        for (nn entity : e)
            if (entity.k == id) return entity;
        return null;
    }

    /** Spawns an entity: the join event may cancel it; a registered entity is mirrored to the client. */
    public boolean d(nn entity)
    {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        e.add(entity);
        e(entity.aj, entity.al).a(entity);
        atv mc = atv.w();
        if (!I && mc != null && mc.f != null && EntityRegistry.isRegistered(entity.getClass())) mc.f.mirror(entity);
        return true;
    }

    public adr e(int chunkX, int chunkZ)
    {
        long key = ((long) chunkX << 32) ^ (chunkZ & 0xffffffffL);
        adr chunk = chunks.get(key);
        if (chunk == null) chunks.put(key, chunk = new adr());
        return chunk;
    }

    public List<nn> b(nn except, asx box)
    {
        List<nn> found = new ArrayList<nn>();
        for (nn entity : e)
            if (entity != except && !entity.M && entity.E.b(box)) found.add(entity);
        return found;
    }

    private static long pos(int x, int y, int z)
    {
        return ((long) x & 0x3ffffff) << 38 | ((long) y & 0xfff) << 26 | (z & 0x3ffffff);
    }

    public void setBlock(int x, int y, int z, int id)
    {
        blocks.put(pos(x, y, z), id);
    }

    public int a(int x, int y, int z)
    {
        Integer id = blocks.get(pos(x, y, z));
        return id == null ? 0 : id;
    }

    public int h(int x, int y, int z)
    {
        return 0;
    }

    /** The first solid block on the segment, walked in small steps. */
    public ata a(atc start, atc end, boolean liquids, boolean ignoreNoBox)
    {
        // Ignores liquids and ignoreNoBox and always reports side 0, unlike Minecraft, which
        // honors both flags and gives the face hit; sampling 16 points per block can miss a block
        // the segment only clips at a corner.
        double dx = end.c - start.c, dy = end.d - start.d, dz = end.e - start.e;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        int steps = Math.max(1, (int) Math.ceil(length * 16));
        for (int i = 0; i <= steps; i++)
        {
            double t = (double) i / steps;
            atc p = pool.a(start.c + dx * t, start.d + dy * t, start.e + dz * t);
            int bx = ls.c(p.c), by = ls.c(p.d), bz = ls.c(p.e);
            int id = a(bx, by, bz);
            if (id > 0 && aqz.s[id] != null) return new ata(bx, by, bz, 0, p);
        }
        return null;
    }

    public void a(nn entity, String sound, float volume, float pitch)
    {
        atv mc = atv.w();
        if (mc != null) mc.sounds.a(sound, (float) entity.u, (float) entity.v, (float) entity.w, volume, pitch);
    }

    public void a(String particle, double x, double y, double z, double vx, double vy, double vz)
    {
        // Velocity is dropped and nothing is spawned; Minecraft hands all six numbers to the
        // render listeners, which create the particle.
        particles.add(particle + " " + x + " " + y + " " + z);
    }

    /** One tick: time moves on and every living entity updates; dead ones leave. */
    public void tick()
    {
        worldTime++;
        for (nn entity : new ArrayList<nn>(e))
            if (!entity.M) entity.l_();
        e.removeIf(entity -> entity.M);
    }
}
