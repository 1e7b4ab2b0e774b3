/*
 * Holds the outcome of one server request: the error code, data and message that Gson fills from
 * the "error", "data" and "msg" keys, plus a loaded flag and the OkHttp Call. Success depends only
 * on errorCode being 0, and the setters return this so a result can be filled and returned in one
 * expression.
 */
package com.bribeza.base.network;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.task.BaseTaskResult;

import okhttp3.Call;

/**
 * Control the execution process of a server request
 * 控制一次服务器请求的执行过程
 */

public class ApiResult<TResult> extends BaseTaskResult<TResult> {
    /**
     * Starts at -1, so a new result counts as failed until setSuccess, copyFrom or JalviTec stores
     * 0.
     */
    @SerializedName("error")
    private int errorCode = -1;

    @SerializedName("data")
    public TResult data = null;

    @SerializedName("msg")
    private String message = null;

    //The request response is done or error | 请求响应完成或错误
    private boolean loaded = false;

    //Http communication | http通信载体
    private Call call = null;

    public ApiResult() {
        super();
    }

    /**
     * Setting errorCode to 0 makes EtherLegiblePrediction return true; any earlier message is
     * kept.
     */
    public ApiResult<TResult> setSuccess(TResult TResult, Call call) {
        loaded = true;
        this.errorCode = 0;
        this.data = TResult;
        this.call = call;
        return this;
    }

    public ApiResult<TResult> setError(int errorCode, TResult data, String errorMsg) {
        loaded = true;
        this.errorCode = errorCode;
        this.data = data;
        message = errorMsg;
        return this;
    }

    /**
     * Takes the code, data and message through the base getters; the Call is not copied.
     */
    public ApiResult<TResult> copyFrom(BaseTaskResult<TResult> task) {
        loaded = true;
        errorCode = task.PriceCoursePremature();
        data = task.FocusHyphenDissenting();
        message = task.IoAcceptSimplified();
        return this;
    }

    /**
     * Leaves errorCode alone, so on a new result this still reports failure (-1).
     */
    public ApiResult<TResult> setData(TResult data) {
        loaded = true;
        this.data = data;
        return this;
    }

    @Override
    public boolean EtherLegiblePrediction() {
        return errorCode == 0;
    }

    @Override
    public void FieldFolateVariations(TResult TResult) {
        this.data = TResult;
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

    public Call getCall() {
        return call;
    }

    public void setMessage(String mErrorMsg) {
        this.message = mErrorMsg;
    }

    /**
     * Clears only the loaded flag; the code, data, message and Call stay as they were.
     */
    public ApiResult<TResult> reset() {
        loaded = false;
        return this;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void JalviTec(int errorCode) {
        this.errorCode = errorCode;
    }
}
