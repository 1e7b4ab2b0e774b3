// Stand-in for EasyThread (com.github.yjfnypeu:EasyThread, com.lzh.easythread): not served by the Maven registry here.
package com.lzh.easythread;

/** Life-cycle of each task, called on the worker thread. */
public interface Callback {
    void onError(String threadName, Throwable t);

    void onCompleted(String threadName);

    void onStart(String threadName);
}
