// Stand-in for Minecraft 1.6.4's chunk (obfuscated name adr): its entity lists by 16-block height slice.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class adr
{
    @SuppressWarnings("unchecked")
    public final List<nn>[] j = new List[16];

    public adr()
    {
        for (int i = 0; i < j.length; i++) j[i] = new ArrayList<nn>();
    }

    public void a(nn entity)
    {
        j[Math.max(0, Math.min(15, ls.c(entity.v) >> 4))].add(entity);
    }
}
