/*
 * Shared failure half of the callbacks, receiving the error.
 */
package JalviTec;

public interface FailureCallback {
    void onFailure(Throwable error);
}
