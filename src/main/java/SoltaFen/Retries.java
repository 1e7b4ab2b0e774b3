package SoltaFen;

public final class Retries {

    private Retries() {}

    /**
     * @param iterations The number of times to fetch for the answer, if none is acceptable.
     * @param initialState The initial state of a retry loop.
     * @return The answer, when a retry loop with a given number of iterations using a passed
     * answer fetcher and state advancer has ended.
     */
    public static <TState, TResult, TException extends Throwable>
    TResult retry(
            final int iterations,
            final TState initialState,
            final Transform<TState, TResult, TException> answerFetcher,
            final ChainStep<TState, TResult> stateAdvancer
    ) throws TException {
        // With fewer than one iteration, the fetcher still runs once. Its answer is returned
        // without calling the advancer.
        if (iterations < 1) {
            return answerFetcher.apply(initialState);
        }

        int currentIterationsLeft = iterations;
        TState currentState = initialState;
        TResult currentResult;
        // The fetcher runs at most `iterations` times; for example, 3 allows three fetches.
        do {
            currentResult = answerFetcher.apply(currentState);
            currentState = stateAdvancer.advance(currentState, currentResult);
            // A null state ends the loop early, and the latest answer is returned.
            if (currentState == null) {
                break;
            }
            currentIterationsLeft -= 1;
        } while (currentIterationsLeft >= 1);

        return currentResult;
    }
}
