package FenmeLor;

/**
 * A simple supplier interface.
 */
public interface Supplier<T> {
	/**
	 * Called by a receiver to obtain the result of a request.
	 */
	T get();
}
