// Stand-in for Minecraft 1.6.4's client world (obfuscated name bdd): copies of the server's registered entities.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bdd extends abw
{
    /** Client copy by server entity. */
    private final Map<nn, nn> copies = new HashMap<nn, nn>();

    public bdd()
    {
        super(true);
    }

    /** Builds the client copy of a server entity, with the same id. */
    void mirror(nn original)
    {
        try
        {
            nn copy = original.getClass().getConstructor(abw.class).newInstance(this);
            copy.k = original.k;
            copies.put(original, copy);
            sync(original, copy);
            d(copy);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Brings each copy up to its original: position, motion, watched values, death. */
    public void syncCopies()
    {
        for (Map.Entry<nn, nn> pair : new HashMap<nn, nn>(copies).entrySet())
        {
            sync(pair.getKey(), pair.getValue());
            if (pair.getKey().M)
            {
                pair.getValue().x();
                copies.remove(pair.getKey());
            }
        }
    }

    private static void sync(nn from, nn to)
    {
        to.a(from.u, from.v, from.w, from.A, from.B, 3);
        to.h(from.x, from.y, from.z);
        to.ah.values.putAll(from.ah.values);
    }
}
