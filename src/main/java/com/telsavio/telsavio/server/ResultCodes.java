package com.telsavio.telsavio.server;

/**
 * Yoadx服务器返回码，错误码为负数。
 */
public class ResultCodes {

    /**
     * 操作成功
     */
    public static final int SUCCESS = 0;
}
