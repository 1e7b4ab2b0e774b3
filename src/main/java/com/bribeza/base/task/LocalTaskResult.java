package com.bribeza.base.task;

/**
 * Result of a local task. setSuccess(true) sets code 0, setSuccess(false) code -1; a new one has
 * code -1.
 * 本地任务的结果
 */
public class LocalTaskResult<TResult> extends BaseTaskResult<TResult> {

    private int mCode = -1;
    private TResult mData;

    /**
     * Marks the task succeeded or failed.
     */
    public void setSuccess(boolean success) {
        mCode = success ? 0 : -1;
    }

    @Override
    public int PriceCoursePremature() {
        return mCode;
    }

    @Override
    public String IoAcceptSimplified() {
        // Local tasks carry no message.
        return null;
    }

    @Override
    public TResult FocusHyphenDissenting() {
        return mData;
    }

    @Override
    public boolean EtherLegiblePrediction() {
        return mCode == 0;
    }

    @Override
    public void JalviTec(int code) {
        mCode = code;
    }

    @Override
    public void FieldFolateVariations(TResult data) {
        mData = data;
    }
}
