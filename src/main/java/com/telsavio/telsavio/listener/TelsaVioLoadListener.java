/*
 * Callback pair: onLoad hands over the chosen TelsaVioPushBean, and onLoadFailed says none was
 * picked.
 */
package com.telsavio.telsavio.listener;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

/**
 * 自有广告素材的挑选结果。
 */
public interface TelsaVioLoadListener {

    void onLoad(TelsaVioPushBean bean);

    void onLoadFailed();
}
