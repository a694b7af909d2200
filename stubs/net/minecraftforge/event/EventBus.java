// Stand-in for Forge's EventBus: calls the @ForgeSubscribe methods whose parameter accepts the posted event.
package net.minecraftforge.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus
{
    private static class Listener
    {
        final Object target;
        final Method method;

        Listener(Object target, Method method)
        {
            this.target = target;
            this.method = method;
        }
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    /** Adds the object's public @ForgeSubscribe methods that take one event. */
    public void register(Object target)
    {
        for (Method method : target.getClass().getMethods())
        {
            Class<?>[] params = method.getParameterTypes();
            if (method.isAnnotationPresent(ForgeSubscribe.class) && params.length == 1
                    && Event.class.isAssignableFrom(params[0]))
            {
                method.setAccessible(true);
                listeners.add(new Listener(target, method));
            }
        }
    }

    /** Calls each listener that accepts the event, in registration order, until one cancels it; returns whether it was canceled. */
    public boolean post(Event event)
    {
        for (Listener listener : listeners)
        {
            if (event.isCanceled()) break;
            if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
            try
            {
                listener.method.invoke(listener.target, event);
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
            catch (InvocationTargetException e)
            {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            }
        }
        return event.isCanceled();
    }
}
