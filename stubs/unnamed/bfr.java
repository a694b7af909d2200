// Stand-in for Minecraft 1.6.4's effect renderer (obfuscated name bfr): keeps and records added particles.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class bfr
{
    /** Particles added, in order. */
    public final List<beg> particles = Collections.synchronizedList(new ArrayList<beg>());

    public void a(beg particle)
    {
        particles.add(particle);
        Recorder.log("addEffect " + particle.getClass().getName() + " " + particle.u + " " + particle.v + " " + particle.w);
    }
}
