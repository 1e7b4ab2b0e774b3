package SoltaFen;

import androidx.annotation.Nullable;

/**
 * Advances the state of the chain.
 *
 * @param <TState> An arbitrary object that holds the state of the current retry loop iteration.
 * @param <TResult> The result of the call in the current iteration.
 */
public interface ChainStep<TState, TResult> {
    /**
     * Returns the new state of the retry loop.
     *
     * @param state The current state.
     * @param answer The answer, fetched in the current iteration.
     * @return The state of the next iteration.
     */
    @Nullable
    TState advance(TState state, TResult answer);
}
