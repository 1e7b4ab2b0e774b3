/*
 * Hooks a fragment supplies: a layout resource to inflate, and data setup.
 */
package com.bribeza.base.base;

import android.os.Bundle;

public interface InitFragmentContract {

    /**
     * 获取布局文件
     *
     * @return ID
     */
    public int getLayout();

    /**
     * 初始化数据
     */
    public void initData(Bundle savedInstanceState);
}
