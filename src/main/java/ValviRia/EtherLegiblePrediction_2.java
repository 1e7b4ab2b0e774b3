package ValviRia;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Handlers typed on a supertype of T are accepted, so one handler can serve several event classes.
 */
public interface EtherLegiblePrediction_2 {

    <T> void EtherLegiblePrediction(@NonNull Class<T> type, IoAcceptSimplified_2<? super T> handler);

    <T> void IoAcceptSimplified(@NonNull Class<T> type, @NonNull Executor executor,@NonNull IoAcceptSimplified_2<? super T> handler);

    <T> void PriceCoursePremature(@NonNull Class<T> type,@NonNull IoAcceptSimplified_2<? super T> handler);
}
