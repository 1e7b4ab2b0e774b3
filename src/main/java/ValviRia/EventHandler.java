/*
 * Callback that receives an Event whose payload type is T.
 */
package ValviRia;

import androidx.annotation.NonNull;

public interface EventHandler<T> {

    void handle(@NonNull Event<T> event);
}
