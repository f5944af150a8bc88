// Stand-in for firebase-common (com.google.firebase.components): the task zzh hands to a subscriber's
// Executor; running it delivers the event to the handler held by the subscription entry.
package com.google.firebase.components;

import com.google.firebase.events.Event;

import java.util.Map;

final class zzi implements Runnable {
    private final Map.Entry<?, ?> entry;
    private final Event<?> event;

    private zzi(Map.Entry<?, ?> entry, Event<?> event) {
        this.entry = entry;
        this.event = event;
    }

    static Runnable zza(Map.Entry<?, ?> entry, Event<?> event) {
        return new zzi(entry, event);
    }

    @Override
    public void run() {
        zzh.access$2100(entry, event);
    }
}
