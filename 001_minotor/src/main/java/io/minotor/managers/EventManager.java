/*
 * A reflective event bus. subscribe scans an object's public methods for @Listen methods with one
 * parameter and records each together with that parameter type. call then invokes, in subscription
 * order, every recorded method whose type accepts the event. The copy-on-write list lets handlers
 * subscribe or unsubscribe during a call without disturbing the loop in progress.
 */
package io.minotor.managers;

import io.radbus.Listen;
import io.minotor.extendables.event.ExtendableEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManager {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void subscribe(Object subscriber) {
        // A subscriber already present, compared by identity, is not scanned or added again.
        if (listeners.stream().anyMatch(listener -> listener.subscriber() == subscriber)) return;

        List<Listener> found = new ArrayList<>();
        // getMethods returns public methods only, inherited ones included.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Listen.class) && method.getParameterCount() == 1) found.add(new Listener(subscriber, method, method.getParameterTypes()[0]));
        }
        listeners.addAll(found);
    }

    public void unsubscribe(Object subscriber) {
        listeners.removeIf(listener -> listener.subscriber() == subscriber);
    }

    public <T extends ExtendableEvent> T call(T event) {
        for (Listener listener : listeners) {
            // isInstance also matches subtypes, so a handler for a base event type receives every
            // subclass event too.
            if (!listener.eventType().isInstance(event)) continue;
            try {
                listener.method().invoke(listener.subscriber(), event);
            } catch (IllegalAccessException error) {
                throw new IllegalStateException(error);
            } catch (InvocationTargetException error) {
                // Unwraps handler exceptions. A runtime exception is rethrown as it is and skips
                // the remaining handlers; a checked one is wrapped.
                if (error.getCause() instanceof RuntimeException) throw (RuntimeException) error.getCause();
                throw new IllegalStateException(error.getCause());
            }
        }
        // Returns the same event so callers can read any flags the handlers set on it.
        return event;
    }

    private record Listener(Object subscriber, Method method, Class<?> eventType) {
    }
}
