// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, com.lcodecore.tkrefreshlayout): not served by the Maven registry here.
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
