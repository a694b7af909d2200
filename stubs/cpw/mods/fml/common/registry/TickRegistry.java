// Stand-in for FML's TickRegistry: tick handlers per side, run by the host once per tick.
package cpw.mods.fml.common.registry;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

public class TickRegistry
{
    private static final Map<Side, List<ITickHandler>> handlers = new EnumMap<Side, List<ITickHandler>>(Side.class);

    public static void registerTickHandler(ITickHandler handler, Side side)
    {
        List<ITickHandler> list = handlers.get(side);
        if (list == null) handlers.put(side, list = new CopyOnWriteArrayList<ITickHandler>());
        list.add(handler);
    }

    /** Host side: one tick of that side; each handler asking for it gets tickStart, then tickEnd. */
    public static void runTicks(Side side)
    {
        List<ITickHandler> list = handlers.get(side);
        if (list == null) return;
        TickType type = side == Side.CLIENT ? TickType.CLIENT : TickType.SERVER;
        for (ITickHandler handler : list)
        {
            EnumSet<TickType> wanted = handler.ticks();
            if (wanted == null || !wanted.contains(type)) continue;
            handler.tickStart(EnumSet.of(type));
            handler.tickEnd(EnumSet.of(type));
        }
    }
}
