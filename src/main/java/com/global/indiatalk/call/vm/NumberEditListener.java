/*
 * Callback for three kinds of number edit events: clear, add a string and delete one.
 */
package com.global.indiatalk.call.vm;

public interface NumberEditListener {
    void onClear(boolean isClear);

    void onAddNum(String num);

    void onDeleteOneNum(boolean isDelete);
}
