// Stand-in for firebase-common (com.google.firebase.events): something events can be published to.
package com.google.firebase.events;

public interface Publisher {
    void publish(Event<?> event);
}
