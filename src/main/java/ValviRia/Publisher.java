/*
 * Receives a non-null Event of any payload type to publish.
 */
package ValviRia;

import androidx.annotation.NonNull;

public interface Publisher {
    void publish(@NonNull Event<?> event);
}
