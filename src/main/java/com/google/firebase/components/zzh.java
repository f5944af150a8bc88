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
 * Event bus that holds back events until a() runs, then delivers each one to every handler
 * subscribed to its exact type.
 */
class zzh
implements Publisher,
Subscriber {
    @GuardedBy(value="this")
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> zza = new HashMap();
    private final Executor zzc;
    /**
     * Non-null only until a() runs; nothing sets it back, so after that every publish is delivered
     * at once.
     */
    @GuardedBy(value="this")
    private Queue<Event<?>> zzb = new ArrayDeque();

    zzh(Executor executor) {
        this.zzc = executor;
    }

    // Delivers an event to the handler held by the given subscription entry
    static void access$2100(Map.Entry entry, Event event) {
        ((EventHandler) entry.getKey()).handle(event);
    }

    /**
     * The live entry set of a ConcurrentHashMap is returned, so publish can iterate it outside the
     * lock while subscribers change.
     */
    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> zza(Event<?> event) {
        ConcurrentHashMap<EventHandler<Object>, Executor> map = this.zza.get(event.getType());
        if (map == null) return Collections.emptySet();
        return map.entrySet();
    }

    /**
     * Takes the queue under the lock but delivers outside it. Events published by other threads
     * meanwhile go straight to handlers and can arrive before queued ones.
     */
    final void a() {
        Queue<Event<?>> queue;
        synchronized (this) {
            queue = this.zzb;
            if (queue != null) {
                this.zzb = null;
            } else {
                queue = null;
            }
        }
        if (queue == null) return;
        for (Event<?> event : queue) {
            this.publish(event);
        }
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            Queue<Event<?>> queue = this.zzb;
            if (queue != null) {
                queue.add(event);
                return;
            }
        }
        // An event type with no subscribers yields an empty set, so nothing is dispatched.
        for (Map.Entry<EventHandler<Object>, Executor> entry : this.zza(event)) {
            entry.getValue().execute(zzi.zza(entry, event));
        }
    }

    @Override
    public <T> void subscribe(Class<T> class_, EventHandler<? super T> eventHandler) {
        // Handlers subscribed without an executor run on the one given to the constructor.
        this.subscribe(class_, this.zzc, eventHandler);
    }

    @Override
    public synchronized <T> void subscribe(Class<T> class_, Executor executor, EventHandler<? super T> eventHandler) {
        Preconditions.checkNotNull(class_);
        Preconditions.checkNotNull(eventHandler);
        Preconditions.checkNotNull(executor);
        if (!this.zza.containsKey(class_)) {
            this.zza.put(class_, new ConcurrentHashMap());
        }
        // Subscribing the same handler again only replaces its executor.
        this.zza.get(class_).put((EventHandler<Object>) (EventHandler) eventHandler, executor);
        return;
    }

    @Override
    public synchronized <T> void unsubscribe(Class<T> class_, EventHandler<? super T> eventHandler) {
        Preconditions.checkNotNull(class_);
        Preconditions.checkNotNull(eventHandler);
        if (!this.zza.containsKey(class_)) return;
        ConcurrentHashMap<EventHandler<Object>, Executor> handlers = this.zza.get(class_);
        handlers.remove(eventHandler);
        // The type's map is dropped once its last handler leaves, so the map only keeps types with
        // handlers.
        if (!handlers.isEmpty()) return;
        this.zza.remove(class_);
    }
}
