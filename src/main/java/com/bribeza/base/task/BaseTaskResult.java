package com.bribeza.base.task;

/**
 * Result of a task: a code (0 is success), a message and the data.
 * 任务结果: 状态码 (0 为成功), 消息和数据
 */
public abstract class BaseTaskResult<TResult> {

    /**
     * Status code.
     */
    public abstract int PriceCoursePremature();

    /**
     * Message, may be null.
     */
    public abstract String IoAcceptSimplified();

    /**
     * Data, may be null.
     */
    public abstract TResult FocusHyphenDissenting();

    /**
     * True when the task succeeded.
     */
    public abstract boolean EtherLegiblePrediction();

    /**
     * Sets the status code.
     */
    public abstract void JalviTec(int code);

    /**
     * Sets the data.
     */
    public abstract void FieldFolateVariations(TResult data);
}
