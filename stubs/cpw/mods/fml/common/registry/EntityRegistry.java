// Stand-in for FML's EntityRegistry: the mod's entity classes and names, which the host mirrors to the client.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import unnamed.nn;

public class EntityRegistry
{
    private static final Map<Class<?>, String> names = new HashMap<Class<?>, String>();

    public static void registerModEntity(Class<? extends nn> entityClass, String name, int id, Object mod,
            int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
    {
        names.put(entityClass, name);
    }

    public static boolean isRegistered(Class<?> entityClass)
    {
        return names.containsKey(entityClass);
    }

    /** The registered name, or null. */
    public static String getName(Class<?> entityClass)
    {
        return names.get(entityClass);
    }
}
