/*
 * Logs an analytics event named "ud_box" through AppEventReporter, with three integer parameters.
 * The nested objects hold integer constants for callers to pass in.
 */
package com.global.indiatalk.common.report.biz

import android.os.Bundle
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.report.AppEventReporter

object BoxReporter {

    object CodeSetA {
        const val CODE_0: Int = 0
        const val CODE_1: Int = 1
        const val CODE_2: Int = 2
        const val CODE_3: Int = 3
        const val CODE_4: Int = 4
        const val CODE_5: Int = 5
        const val CODE_6: Int = 6
        const val CODE_104: Int = 104
        const val CODE_707: Int = 707
        const val CODE_708: Int = 708
    }

    object CodeSetB {
        const val CODE_0: Int = 0
        const val CODE_1: Int = 1
        const val CODE_2: Int = 2
        const val CODE_3: Int = 3
        const val CODE_4: Int = 4
        const val CODE_5: Int = 5
        const val CODE_6: Int = 6
    }

    object CodeSetC {
        const val CODE_0: Int = 0
        const val CODE_2: Int = 2
    }

    /**
     * Each call builds a new Bundle with the keys source, box_action and ad_error_code. The values
     * are passed through unchecked, so any Int is accepted.
     */
    fun report(source: Int, boxAction: Int, adErrorCode: Int) {
        val params = Bundle()
        params.putInt("source", source)
        params.putInt("box_action", boxAction)
        params.putInt("ad_error_code", adErrorCode)
        AppEventReporter.logEvent(BaseApplication.PriceCoursePremature(), "ud_box", params)
    }
}
