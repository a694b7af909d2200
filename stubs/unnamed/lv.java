// Stand-in for Minecraft 1.6.4's profiler (internal name lv): the open sections.
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

public class lv
{
    public final Deque<String> sections = new ArrayDeque<String>();

    public void a(String name)
    {
        sections.push(name);
    }

    public void b()
    {
        sections.pop();
    }
}
