package com.seltador.bears.delegates.web.event;

import java.util.HashMap;

/**
 * Finds the event registered for a web page's action; an unknown action gets an UndefineEvent.
 */
public final class EventManager {
    private static final HashMap<String, Event> EVENTS = new HashMap<>();

    private EventManager() {
    }

    private static final class Holder {
        private static final EventManager INSTANCE = new EventManager();
    }

    public static EventManager getInstance() {
        return Holder.INSTANCE;
    }

    public EventManager addEvent(String action, Event event) {
        EVENTS.put(action, event);
        return this;
    }

    public Event createEvent(String action) {
        final Event event = EVENTS.get(action);
        return event == null ? new UndefineEvent() : event;
    }
}
