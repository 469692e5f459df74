// Stand-in for Forge 47 (the mod loader): only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public interface IEventBus {
    /** An instance for its @SubscribeEvent methods, or a Class for its static ones. */
    void register(Object target);

    void post(Event event);

    /** Hands each posted event to the listeners whose parameter type it is. */
    static IEventBus create() {
        List<Object[]> listeners = new ArrayList<>();
        return new IEventBus() {
            public void register(Object target) {
                boolean statics = target instanceof Class;
                Class<?> type = statics ? (Class<?>) target : target.getClass();
                for (Method m : type.getMethods()) {
                    if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics)
                        listeners.add(new Object[]{statics ? null : target, m});
                }
            }

            // No priorities or cancellation here; listeners run in register order, unlike Forge.
            public void post(Event event) {
                for (Object[] l : List.copyOf(listeners)) {
                    Method m = (Method) l[1];
                    if (!m.getParameterTypes()[0].isInstance(event)) continue;
                    try {
                        m.invoke(l[0], event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        };
    }
}
