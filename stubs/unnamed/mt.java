// Stand-in for Minecraft 1.6.4's icon register (obfuscated name mt); Register records the icons it hands out.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public interface mt
{
    ms a(String name);

    class Register implements mt
    {
        public final Map<String, ms> icons = new LinkedHashMap<String, ms>();

        public synchronized ms a(final String name)
        {
            ms icon = icons.get(name);
            if (icon == null) {
                icon = new ms() {
                    public String getIconName() { return name; }
                    public String toString() { return name; }
                };
                icons.put(name, icon);
                Recorder.log("registerIcon " + name);
            }
            return icon;
        }
    }
}
