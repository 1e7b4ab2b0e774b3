// Stand-in for EasyThread (com.github.yjfnypeu:EasyThread, com.lzh.easythread): not served by the Maven registry here.
package com.lzh.easythread;

/** Result of EasyThread.async(), delivered on the deliver executor (the main thread by default). */
public interface AsyncCallback<T> {
    void onSuccess(T t);

    void onFailed(Throwable t);
}
