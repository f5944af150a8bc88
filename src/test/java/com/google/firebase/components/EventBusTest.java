/*
 * Tests EventBus delivery and ValueFactory. The bus is built with an executor that runs each
 * handler on the calling thread, so assertions can read seen right after publish or release
 * without waiting. Each handler records its name and the payload in seen.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventBusTest {

    private final List<String> seen = new ArrayList<>();

    private EventHandler<String> handler(String name) {
        return event -> seen.add(name + ":" + event.getPayload());
    }

    @Test
    public void eventsWaitForStartThenReachEveryHandlerOfTheirType() {
        EventBus bus = new EventBus(Runnable::run);
        EventHandler<String> first = handler("first");
        bus.subscribe(String.class, first);
        bus.subscribe(String.class, handler("second"));
        bus.subscribe(Integer.class, (EventHandler<Integer>) event -> seen.add("number:" + event.getPayload()));

        // Published before releasePendingEvents, so the event is held and no handler has run yet.
        bus.publish(new Event<>(String.class, "held"));
        assertEquals(0, seen.size());

        // Release delivers the held String event to both String handlers only; the Integer handler
        // never fires.
        bus.releasePendingEvents();
        assertEquals(2, seen.size());
        assertEquals(true, seen.contains("first:held") && seen.contains("second:held"));

        bus.unsubscribe(String.class, first);
        bus.publish(new Event<>(String.class, "now"));
        // With first unsubscribed, only second gets the new event, which is appended after the two
        // held deliveries.
        assertEquals("second:now", seen.get(2));
        assertEquals(3, seen.size());
    }

    @Test
    public void factoryGivesTheSameObjectToEveryContainer() {
        Object value = new Object();
        ComponentFactory factory = ValueFactory.of(value);
        assertSame(value, factory.create(null));
        assertSame(value, factory.create(null));
    }
}
