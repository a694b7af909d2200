// Stand-in for Minecraft 1.6.4's entity data watcher (internal name oh): numbered values a server entity shares with its client copy.
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public class oh
{
    public final Map<Integer, Object> values = new TreeMap<Integer, Object>();

    public void a(int id, Object value)
    {
        if (values.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        values.put(id, value);
    }

    public void b(int id, Object value)
    {
        values.put(id, value);
    }

    public int c(int id)
    {
        return (Integer) values.get(id);
    }
}
