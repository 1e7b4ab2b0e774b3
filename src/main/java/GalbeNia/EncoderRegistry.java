/*
 * Registry whose self-referencing type T makes each registerEncoder return the concrete registry,
 * so calls can be chained.
 */
package GalbeNia;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    @NonNull
    <U> T registerEncoder(@NonNull Class<U> cls, @NonNull ObjectEncoder<? super U> objectEncoder);

    /**
     * Same class key as the overload above, but takes a ValueEncoder instead of an ObjectEncoder.
     */
    @NonNull
    <U> T registerEncoder(@NonNull Class<U> cls, @NonNull ValueEncoder<? super U> valueEncoder);
}
