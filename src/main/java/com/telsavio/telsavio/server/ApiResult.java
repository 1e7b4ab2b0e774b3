/*
 * Holds one server result. Gson reads the error code (negative for errors, 0 for success), data
 * and message from the JSON keys error, data and msg. A loaded flag and the OkHttp call are set
 * only by code. The builder methods mark the result loaded and return this for chaining.
 * EtherLegiblePrediction reports success only when the code is 0.
 */
package com.telsavio.telsavio.server;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.task.BaseTaskResult;

public class ApiResult<TResult> extends BaseTaskResult<TResult> {
    /**
     * 错误码 （负数为错误，0为成功）
     */
    @SerializedName("error")
    private int errorCode = -1;

    /**
     * 结果
     */
    @SerializedName("data")
    public TResult data = null;

    /**
     * 信息
     */
    @SerializedName("msg")
    private String message = null;

    /**
     * 是否拉取到结果
     */
    private boolean loaded = false;

    /**
     * 对应的网络请求
     */
    private okhttp3.Call call = null;

    /**
     * Leaves errorCode at -1, so a result that is never filled reads as a failure. Gson also keeps
     * these defaults for keys missing from the JSON.
     */
    public ApiResult() {
    }

    /**
     * 构建请求成功结果。
     *
     * @param data 结果。
     * @return this
     */
    public ApiResult<TResult> success(TResult data, okhttp3.Call call) {
        // The message is left untouched, so any message set earlier stays on a successful result.
        loaded = true;
        this.errorCode = 0;
        this.data = data;
        this.call = call;
        return this;
    }

    /**
     * 构建错误结果。
     *
     * @param errorCode 错误码。
     * @param message   与错误码对应的错误信息。
     * @param data      为结果设置默认值
     * @return this
     */
    public ApiResult<TResult> error(int errorCode, TResult data, String message) {
        // Unlike success, this leaves call as it was.
        loaded = true;
        this.errorCode = errorCode;
        this.data = data;
        this.message = message;
        return this;
    }

    /**
     * 从一个查询任务拷贝结果。
     *
     * @param task 查询任务。
     * @return this
     */
    public ApiResult<TResult> copyFrom(BaseTaskResult<TResult> task) {
        // Copies through the BaseTaskResult accessors; call is left unchanged.
        loaded = true;
        this.errorCode = task.PriceCoursePremature();
        this.data = task.FocusHyphenDissenting();
        this.message = task.IoAcceptSimplified();
        return this;
    }

    /**
     * 构建请求成功结果。
     *
     * @param data 结果。
     * @return this
     */
    public ApiResult<TResult> succeed(TResult data) {
        // errorCode is set to 0 so the result reads as a success.
        loaded = true;
        this.errorCode = 0;
        this.data = data;
        return this;
    }

    @Override
    public boolean EtherLegiblePrediction() {
        // Any nonzero code fails, including positive HTTP status codes stored by ResultDispatcher.
        return errorCode == 0;
    }

    @Override
    public void FieldFolateVariations(TResult mResult) {
        this.data = mResult;
    }

    @Override
    public TResult FocusHyphenDissenting() {
        return data;
    }

    @Override
    public String IoAcceptSimplified() {
        return message;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public int PriceCoursePremature() {
        return errorCode;
    }

    public okhttp3.Call getCall() {
        return call;
    }

    @Override
    public void JalviTec(int mErrorCode) {
        this.errorCode = mErrorCode;
    }

    public void setMessage(String mErrorMsg) {
        this.message = mErrorMsg;
    }

    /**
     * 重置结果。
     *
     * @return this
     */
    public ApiResult<TResult> reset() {
        // Clears only the flag; code, data, message and call keep their values.
        loaded = false;
        return this;
    }

    /**
     * 设置Call
     */
    public void setCall(okhttp3.Call call) {
        this.call = call;
    }

    /**
     * 是否已经获取结果。
     *
     * @return 是否已经获取结果。
     */
    public boolean isLoaded() {
        return loaded;
    }
}
