/*
 * Callback that is given an encoder registry so that it can register its encoders on it.
 */
package GalbeNia;

import androidx.annotation.NonNull;

public interface EncoderConfig {
    void configure(@NonNull EncoderRegistry<?> registry);
}
