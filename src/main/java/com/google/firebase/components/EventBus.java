/*
 * Routes published events to subscribed handlers by the event's type, each handler running on the
 * executor it chose. Subscriptions live in a map from type to a concurrent handler-to-executor
 * map, and that map changes only under the object's lock. Until releasePendingEvents() is called,
 * publish only queues events; that call drains the queue through publish, and from then on events
 * are dispatched at once. Dispatch reads the handler set under the lock but runs the handlers
 * outside it, through their executors.
 */
package com.google.firebase.components;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Event bus that holds back events until releasePendingEvents() runs, then delivers each one to every handler
 * subscribed to its exact type.
 */
class EventBus
implements Publisher,
Subscriber {
    @GuardedBy(value="this")
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlerMap = new HashMap();
    /**
     * Executor given to handlers that subscribe without naming one.
     */
    private final Executor defaultExecutor;
    /**
     * Non-null only until releasePendingEvents() runs; nothing sets it back, so after that every publish is delivered
     * at once.
     */
    @GuardedBy(value="this")
    private Queue<Event<?>> pendingEvents = new ArrayDeque();

    EventBus(Executor executor) {
        this.defaultExecutor = executor;
    }

    // Delivers an event to the handler held by the given subscription entry
    static void deliver(Map.Entry entry, Event event) {
        ((EventHandler) entry.getKey()).handle(event);
    }

    /**
     * The live entry set of a ConcurrentHashMap is returned, so publish can iterate it outside the
     * lock while subscribers change.
     */
    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(Event<?> event) {
        ConcurrentHashMap<EventHandler<Object>, Executor> map = this.handlerMap.get(event.getType());
        // A type that no one has subscribed to, or whose last handler has left, has no map entry.
        if (map == null) return Collections.emptySet();
        return map.entrySet();
    }

    /**
     * Takes the queue under the lock but delivers outside it. Events published by other threads
     * meanwhile go straight to handlers and can arrive before queued ones.
     */
    final void releasePendingEvents() {
        Queue<Event<?>> queue;
        synchronized (this) {
            queue = this.pendingEvents;
            if (queue != null) {
                // Clearing the field under the lock makes a second call find null and return, so
                // the queued events are delivered only once.
                this.pendingEvents = null;
            } else {
                queue = null;
            }
        }
        if (queue == null) return;
        // Queued events go back through publish in the order they were published; pendingEvents is
        // already null, so publish now dispatches them instead of queuing them again.
        for (Event<?> event : queue) {
            this.publish(event);
        }
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            Queue<Event<?>> queue = this.pendingEvents;
            if (queue != null) {
                // While the bus is held back, the event waits in FIFO order and no handler sees it
                // yet.
                queue.add(event);
                return;
            }
        }
        // An event type with no subscribers yields an empty set, so nothing is dispatched.
        for (Map.Entry<EventHandler<Object>, Executor> entry : this.getHandlers(event)) {
            // Each handler gets its own task on its executor, so two handlers for one type mean
            // two tasks per publish, in whatever order those executors run them.
            entry.getValue().execute(() -> deliver(entry, event));
        }
    }

    @Override
    public <T> void subscribe(Class<T> class_, EventHandler<? super T> eventHandler) {
        // Handlers subscribed without an executor run on the one given to the constructor.
        this.subscribe(class_, this.defaultExecutor, eventHandler);
    }

    @Override
    public synchronized <T> void subscribe(Class<T> class_, Executor executor, EventHandler<? super T> eventHandler) {
        // Both subscribe and unsubscribe hold the lock, so a handler is never added to a type map
        // that is being removed at the same moment.
        Preconditions.checkNotNull(class_);
        Preconditions.checkNotNull(eventHandler);
        Preconditions.checkNotNull(executor);
        if (!this.handlerMap.containsKey(class_)) {
            this.handlerMap.put(class_, new ConcurrentHashMap());
        }
        // Subscribing the same handler again only replaces its executor.
        this.handlerMap.get(class_).put((EventHandler<Object>) (EventHandler) eventHandler, executor);
        return;
    }

    @Override
    public synchronized <T> void unsubscribe(Class<T> class_, EventHandler<? super T> eventHandler) {
        Preconditions.checkNotNull(class_);
        Preconditions.checkNotNull(eventHandler);
        if (!this.handlerMap.containsKey(class_)) return;
        ConcurrentHashMap<EventHandler<Object>, Executor> handlers = this.handlerMap.get(class_);
        // Removing a handler that was never subscribed changes nothing.
        handlers.remove(eventHandler);
        // The type's map is dropped once its last handler leaves, so the map only keeps types with
        // handlers.
        if (!handlers.isEmpty()) return;
        this.handlerMap.remove(class_);
    }
}
