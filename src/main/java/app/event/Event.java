package app.event;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the one-shot events that a LiveData may deliver more than once: the first consumer takes
 * it with handled.getAndSet(false).
 */
public abstract class Event {
    public final AtomicBoolean handled = new AtomicBoolean(true);
}
