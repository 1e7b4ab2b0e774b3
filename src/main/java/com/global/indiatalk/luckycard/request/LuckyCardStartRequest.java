package com.global.indiatalk.luckycard.request;

import com.bribeza.base.network.BaseRequest;

/**
 * 开始新一轮抽卡的请求，目前不需要传递参数。
 */
public class LuckyCardStartRequest extends BaseRequest {
}
