package io.minotor.managers;

import io.radbus.Listen;
import io.minotor.extendables.event.ExtendableEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManager {
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unsubscribe(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public <T extends ExtendableEvent> T call(T event) {
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                if (!method.isAnnotationPresent(Listen.class) || method.getParameterCount() != 1) continue;
                if (!method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(subscriber, event);
                } catch (IllegalAccessException error) {
                    throw new IllegalStateException(error);
                } catch (InvocationTargetException error) {
                    if (error.getCause() instanceof RuntimeException) throw (RuntimeException) error.getCause();
                    throw new IllegalStateException(error.getCause());
                }
            }
        }
        return event;
    }
}
