// Stand-in for Forge's EventBus: register takes a class of static listeners.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.jodah.typetools.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> handler) {}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        // Only a Class works here; Forge also accepts an object's instance listeners.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), event -> listener.accept((T) event)));
    }

    public boolean post(Event event) {
        for (Listener listener : listeners) if (listener.type().isInstance(event)) listener.handler().accept(event);
        // Always false here; Forge returns whether the event was cancelled.
        return false;
    }
}
