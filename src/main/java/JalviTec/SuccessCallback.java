/*
 * Generic callback delivering one typed result, or an error.
 */
package JalviTec;

public interface SuccessCallback<T> extends FailureCallback {
    void onSuccess(T data);
}
