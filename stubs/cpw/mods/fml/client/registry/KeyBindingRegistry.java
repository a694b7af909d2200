// Stand-in for FML's KeyBindingRegistry: key handlers, polled by the host each client tick.
package cpw.mods.fml.client.registry;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.TickType;

import unnamed.ats;

public class KeyBindingRegistry
{
    private static final List<KeyHandler> handlers = new CopyOnWriteArrayList<KeyHandler>();

    public static void registerKeyBinding(KeyHandler handler)
    {
        handlers.add(handler);
    }

    /** Host side, once per client tick: each handler hears its bound keys go down or up. */
    public static void pollKeys()
    {
        for (KeyHandler handler : handlers) handler.poll();
    }

    public static abstract class KeyHandler
    {
        /** Kept as given: the caller may fill the array after construction. */
        protected ats[] keyBindings;
        /** Whether a held key calls keyDown again every tick. */
        protected boolean[] repeatings;
        private final boolean[] down;

        public KeyHandler(ats[] keyBindings, boolean[] repeatings)
        {
            this.keyBindings = keyBindings;
            this.repeatings = repeatings;
            this.down = new boolean[keyBindings.length];
        }

        public abstract void keyDown(EnumSet<TickType> types, ats kb, boolean tickEnd, boolean isRepeat);

        public abstract void keyUp(EnumSet<TickType> types, ats kb, boolean tickEnd);

        public abstract EnumSet<TickType> ticks();

        public abstract String getLabel();

        /** A change of a key's state is told at tick start and at tick end, as the host's tick has both. */
        void poll()
        {
            EnumSet<TickType> types = ticks();
            for (int i = 0; i < keyBindings.length; i++)
            {
                ats kb = keyBindings[i];
                if (kb == null) continue;
                boolean now = Keyboard.isKeyDown(kb.d);
                if (now != down[i])
                {
                    down[i] = now;
                    if (now)
                    {
                        keyDown(types, kb, false, false);
                        keyDown(types, kb, true, false);
                    }
                    else
                    {
                        keyUp(types, kb, false);
                        keyUp(types, kb, true);
                    }
                }
                else if (now && i < repeatings.length && repeatings[i])
                {
                    keyDown(types, kb, false, true);
                    keyDown(types, kb, true, true);
                }
            }
        }
    }
}
