package SoltaFen;

/**
 * Represents an operation that accepts a single input T, potentially throws and returns
 * a result of type R. This is a functional interface whose functional method is {@code apply(Object)}.
 *
 * @param <T> the type of the input to the operation
 * @param <R> the type of the result of the operation
 */
public interface Transform<T, R, TException extends Throwable> {

    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    R apply(T value) throws TException;
}
