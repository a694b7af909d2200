// Stand-in for Minecraft 1.6.4's I18n (obfuscated name bkb): translates through assets/*/lang/en_US.lang on the classpath.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class bkb
{
    private static final String[] FILES = { "assets/minecraft/lang/en_US.lang", "assets/dalrarex/lang/en_US.lang" };
    private static Map<String, String> table;

    /** The translation of key, formatted with args when given; the key itself when absent. */
    public static String a(String key, Object... args)
    {
        String value = table().get(key);
        if (value == null) return key;
        return args.length > 0 ? String.format(value, args) : value;
    }

    private static synchronized Map<String, String> table()
    {
        // Loaded once from fixed en_US files whatever language is chosen, unlike Minecraft, which
        // reloads the table for the selected language from resource packs.
        if (table != null) return table;
        Map<String, String> map = new HashMap<String, String>();
        ClassLoader cl = bkb.class.getClassLoader();
        for (String file : FILES) {
            try {
                Enumeration<URL> urls = cl.getResources(file);
                while (urls.hasMoreElements()) read(urls.nextElement(), map);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        table = map;
        return map;
    }

    private static void read(URL url, Map<String, String> map) throws IOException
    {
        BufferedReader r = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
        try {
            for (String line; (line = r.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (line.startsWith("#") || eq <= 0) continue;
                map.put(line.substring(0, eq).trim(), line.substring(eq + 1));
            }
        } finally {
            r.close();
        }
    }
}
