/*
 * Receives one non-null string value once it becomes available.
 */
package PrilaLio;

import androidx.annotation.NonNull;

public interface StringReceiver {
    void onReceived(@NonNull String token);
}
