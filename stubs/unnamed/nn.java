// Stand-in for Minecraft 1.6.4's Entity (obfuscated name nn): id, world, position, motion, box, data watcher.
package unnamed;

import java.util.Random;

import net.minecraft.world.World;

public abstract class nn
{
    private static int nextId = 1;

    /** Entity id; a client copy or a player pair shares it. */
    public int k = nextId++;
    public abw q;
    public World worldObj;
    public double u, v, w;
    public double posX, posY, posZ;
    public double x, y, z;
    public float A, B, C, D;
    public float N;
    public double l = 1.0D;
    public boolean M;
    public boolean F;
    public asx E = new asx(0, 0, 0, 0, 0, 0);
    public float O = 0.6F, P = 1.8F;
    public int af;
    public Random ab = new Random();
    public int aj, al;
    public int ticksExisted;
    public int fire;
    public oh ah = new oh();

    public nn(abw world)
    {
        q = world;
        worldObj = world;
        b(0, 0, 0);
        a();
    }

    /** Registers watched values (entityInit). */
    protected void a() {}

    protected void a(by tag) {}

    protected void b(by tag) {}

    /** Saves position, motion, rotation and the subclass's data. */
    public void e(by tag)
    {
        tag.a("Pos", pos(u, v, w));
        tag.a("Motion", pos(x, y, z));
        // Yaw and pitch are saved as separate floats; Minecraft's entities store them in a
        // Rotation list and also save fire, air and fall distance.
        tag.a("Yaw", A);
        tag.a("Pitch", B);
        b(tag);
    }

    /** Loads what e(by) saved. */
    public void f(by tag)
    {
        cg p = tag.m("Pos"), m = tag.m("Motion");
        b(((cb) p.b(0)).a, ((cb) p.b(1)).a, ((cb) p.b(2)).a);
        x = ((cb) m.b(0)).a;
        y = ((cb) m.b(1)).a;
        z = ((cb) m.b(2)).a;
        b(tag.g("Yaw"), tag.g("Pitch"));
        a(tag);
    }

    private static cg pos(double a, double b, double c)
    {
        cg list = new cg();
        list.a(new cb(null, a));
        list.a(new cb(null, b));
        list.a(new cb(null, c));
        return list;
    }

    public void a(float width, float height)
    {
        O = width;
        P = height;
        b(u, v, w);
    }

    public void b(double x, double y, double z)
    {
        u = posX = x;
        v = posY = y;
        w = posZ = z;
        // Chunk coordinates are recomputed on every move here; in Minecraft the world updates them
        // when an entity changes chunk.
        aj = ls.c(x) >> 4;
        al = ls.c(z) >> 4;
        double r = O / 2.0F;
        E = new asx(x - r, y - N, z - r, x + r, y - N + P, z + r);
    }

    public void setPosition(double x, double y, double z)
    {
        b(x, y, z);
    }

    public void b(float yaw, float pitch)
    {
        A = C = yaw;
        B = D = pitch;
    }

    public void b(double x, double y, double z, float yaw, float pitch)
    {
        b(yaw, pitch);
        b(x, y, z);
    }

    /** Client-side position update from the server. */
    public void a(double x, double y, double z, float yaw, float pitch, int steps)
    {
        b(x, y, z, yaw, pitch);
    }

    /** Client-side motion update from the server. */
    public void h(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** One tick of this entity. */
    public void l_()
    {
        ticksExisted++;
        // Fire only counts down here; Minecraft's entity update also deals fire damage while
        // burning.
        if (fire > 0) fire--;
        posX = u;
        posY = v;
        posZ = w;
    }

    public void x()
    {
        M = true;
    }

    public boolean L()
    {
        return false;
    }

    public boolean af()
    {
        return fire > 0;
    }

    public void d(int seconds)
    {
        fire = Math.max(fire, seconds * 20);
    }

    public boolean a(nb source, float amount)
    {
        return false;
    }

    public void g(double x, double y, double z)
    {
        this.x += x;
        this.y += y;
        this.z += z;
    }

    public void a(String sound, float volume, float pitch)
    {
        q.a(this, sound, volume, pitch);
    }

    public boolean H()
    {
        return false;
    }

    /** Block collisions after a move: the stand-in's blocks react to nothing. */
    public void D() {}

    public boolean e_()
    {
        return true;
    }

    public float S()
    {
        return 0.5F;
    }

    public boolean aq()
    {
        return true;
    }
}
