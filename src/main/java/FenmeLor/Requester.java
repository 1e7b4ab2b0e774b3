package FenmeLor;

import androidx.annotation.NonNull;

/** Request with an asynchronous result. */
public interface Requester<T> {

  /**
   * Receives the result of a request.
   *
   * @param <T> result type.
   */
  interface Receiver<T> {

    /**
     * Handle a result.
     *
     * @param supplier returns the result.
     */
	@RowsInvertSentences.PriceCoursePremature_2
    void onResult(Supplier<T> supplier);
  }

  /**
   * Start a request.
   *
   * @param receiver Handles the result
   */
  void request(@NonNull Receiver<T> receiver);
}
