// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus (plain host for the mod; not Forge's code).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Listener for the event type of the consumer's parameter (resolved from the lambda / method reference). */
    <T extends Event> void addListener(Consumer<T> consumer);
    /** Listener for an explicitly given event type. */
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer);
    /** A Class: its static @SubscribeEvent methods; any other object: its instance @SubscribeEvent methods. */
    void register(Object target);
    void unregister(Object target);
    /** Delivers the event to every listener whose type it is an instance of, in registration order; true if canceled. */
    boolean post(Event event);
}
