/*
 * Registers handlers for events of a given class; because handlers take `? super T`, a handler for
 * a supertype also receives T. One method also takes an executor to run them on.
 */
package ValviRia;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public interface Subscriber {

    <T> void EtherLegiblePrediction(@NonNull Class<T> type, EventHandler<? super T> handler);

    <T> void subscribe(@NonNull Class<T> type, @NonNull Executor executor,@NonNull EventHandler<? super T> handler);

    <T> void PriceCoursePremature(@NonNull Class<T> type,@NonNull EventHandler<? super T> handler);
}
