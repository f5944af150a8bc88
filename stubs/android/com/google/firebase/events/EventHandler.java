// Stand-in for firebase-common (com.google.firebase.events): receives events of the type it subscribed to.
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
