/*
 * Immutable event pairing a Class token with a payload; the constructor rejects a null type or
 * payload with NullPointerException, so neither getter returns null.
 */
package ValviRia;

import java.util.Objects;

public class Event<T> {

    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        this.type = Objects.requireNonNull(type);
        this.payload = Objects.requireNonNull(payload);
    }

    public Class<T> getType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}
