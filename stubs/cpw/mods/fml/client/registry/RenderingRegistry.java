// Stand-in for FML's RenderingRegistry: entity renderers per entity class.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import unnamed.bgm;
import unnamed.nn;

public class RenderingRegistry
{
    private static final Map<Class<?>, bgm> renders = new HashMap<Class<?>, bgm>();

    public static void registerEntityRenderingHandler(Class<? extends nn> entityClass, bgm render)
    {
        renders.put(entityClass, render);
    }

    /** The renderer of the class or of its nearest registered superclass, or null. */
    public static bgm getRender(Class<?> entityClass)
    {
        for (Class<?> c = entityClass; c != null; c = c.getSuperclass())
        {
            bgm render = renders.get(c);
            if (render != null) return render;
        }
        return null;
    }
}
