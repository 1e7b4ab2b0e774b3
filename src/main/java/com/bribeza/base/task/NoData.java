package com.bribeza.base.task;

/**
 * Result type of a task that has no data; only the code of the result matters.
 * 无数据的任务结果类型
 */
public final class NoData {
}
