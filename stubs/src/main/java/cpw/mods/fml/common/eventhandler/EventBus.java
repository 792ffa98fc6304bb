// Stand-in for FML 1.7.10 (cpw.mods.fml.common.eventhandler.EventBus): keeps registered listeners and calls their
// @SubscribeEvent methods whose parameter type the posted event is an instance of.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public final List<Object> listeners = new ArrayList<Object>();

    public void register(Object target) {
        if (!this.listeners.contains(target)) {
            this.listeners.add(target);
        }
    }

    public void unregister(Object target) {
        this.listeners.remove(target);
    }

    /** Returns true when the event was cancelled. */
    public boolean post(Event event) {
        // Listeners run in registration order and every one still runs after a cancel; FML's bus
        // orders them by EventPriority and skips cancelled events for methods without
        // receiveCanceled.
        for (Object listener : new ArrayList<Object>(this.listeners)) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                    }
                }
            }
        }
        return event.isCanceled();
    }
}
