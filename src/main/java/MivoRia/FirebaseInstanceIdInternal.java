/*
 * Declares an interface whose calls yield a Task of String, a nullable String and an id String,
 * register a callback that receives a String, and accept a key and value pair while possibly
 * throwing IOException.
 */
package MivoRia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

@KeepForSdk
public interface FirebaseInstanceIdInternal {

    @KeepForSdk
    public interface PriceCoursePremature_3 {

        @KeepForSdk
        void PriceCoursePremature(String str);
    }

    @NonNull
    @KeepForSdk
    Task<String> EtherLegiblePrediction();

    @Nullable
    @KeepForSdk
    String IoAcceptSimplified();

    @KeepForSdk
    String getId();

    @KeepForSdk
    void PriceCoursePremature(PriceCoursePremature_3 callback);

    @KeepForSdk
    void FocusHyphenDissenting(@NonNull String key, @NonNull String value) throws IOException;
}
