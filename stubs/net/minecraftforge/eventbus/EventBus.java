// Stand-in for Forge's net.minecraftforge.eventbus.EventBus (plain host for the mod; not Forge's code).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object owner, Class<?> type, Consumer<Event> action) {}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final String name;

    public EventBus(String name) { this.name = name; }
    public EventBus() { this("bus"); }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArguments(Consumer.class, consumer.getClass())[0];
        if (type == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(type))
            throw new IllegalArgumentException("Cannot resolve the event type of listener " + consumer + "; use addListener(Class, Consumer)");
        addListener(type, consumer, consumer);
    }

    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) { addListener(eventType, consumer, consumer); }

    @SuppressWarnings("unchecked")
    private void addListener(Class<?> type, Consumer<?> consumer, Object owner) {
        listeners.add(new Listener(owner, type, e -> ((Consumer<Event>) consumer).accept(e)));
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        List<Method> found = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = statics ? null : c.getSuperclass())
            for (Method m : c.getDeclaredMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) found.add(m);
        if (found.isEmpty()) throw new IllegalArgumentException(cls.getName() + " has no @SubscribeEvent methods, but register was called anyway");
        for (Method m : found) {
            if (Modifier.isStatic(m.getModifiers()) != statics)
                throw new IllegalArgumentException("@SubscribeEvent method " + m + (statics ? " must be static" : " must not be static")
                        + " when registering " + (statics ? "a class" : "an instance"));
            Class<?>[] ps = m.getParameterTypes();
            if (ps.length != 1 || !Event.class.isAssignableFrom(ps[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event argument");
            m.setAccessible(true);
            Object receiver = statics ? null : target;
            listeners.add(new Listener(target, ps[0], e -> invoke(m, receiver, e)));
        }
    }

    private static void invoke(Method m, Object receiver, Event e) {
        try { m.invoke(receiver, e); }
        catch (IllegalAccessException ex) { throw new IllegalStateException(ex); }
        catch (InvocationTargetException ex) {
            Throwable c = ex.getCause();
            if (c instanceof RuntimeException r) throw r;
            if (c instanceof Error err) throw err;
            throw new RuntimeException(c);
        }
    }

    @Override
    public void unregister(Object target) { listeners.removeIf(l -> l.owner() == target); }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.type().isInstance(event)) continue;
            if (event.isCanceled()) break;
            l.action().accept(event);
        }
        return event.isCanceled();
    }

    /** Host: number of listeners (for tests). */
    public int listenerCount() { return listeners.size(); }
    @Override public String toString() { return "EventBus[" + name + "]"; }
}
