// Stand-in for Forge's net.minecraftforge.eventbus.EventBus (plain host for the mod; not Forge's code).
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> action) {}
    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Consumer<T> consumer) { listeners.add(new Listener(TypeResolver.resolveRawArguments(Consumer.class, consumer.getClass())[0], (Consumer<Event>) consumer)); }
    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Class<T> type, Consumer<T> consumer) { listeners.add(new Listener(type, (Consumer<Event>) consumer)); }

    /** A Class: its static @SubscribeEvent methods; an object: its instance ones. */
    @Override public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            m.setAccessible(true);
            listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                try { m.invoke(statics ? null : target, e); }
                catch (InvocationTargetException x) { throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause()); }
                catch (IllegalAccessException x) { throw new IllegalStateException(x); }
            }));
        }
    }

    /**
     * Listeners run in registration order with no priorities, and the result is always false, so
     * nothing is ever reported as cancelled, unlike Forge.
     */
    @Override public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) if (l.type().isInstance(event)) l.action().accept(event);
        return false;
    }
}
