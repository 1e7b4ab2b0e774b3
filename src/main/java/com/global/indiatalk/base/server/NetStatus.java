/*
 * Names the four states of a network load: loading, success, failure and empty result.
 */
package com.global.indiatalk.base.server;

public enum NetStatus {

    /**
     * 加载
     */
    LOADING,

    /**
     * 加载成功
     */
    SUCCESS,

    /**
     * 加载失败
     */
    ERROR,

    /**
     * 加载成功，但空数据
     */
    EMPTY

}
