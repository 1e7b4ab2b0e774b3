/*
 * Sends in-app purchase analytics. Four methods log the event ud_iap_buy_credits_page with
 * different field sets, and reportEntranceAction logs ud_iap_buy_credits_entrance_action. Methods
 * that take a Context drop the event when it is null. The others pass
 * BaseApplication.RenriLix.PriceCoursePremature() instead and have no null check. The error and
 * result methods skip action 9 entirely, and reportBuyCreditsPageSimple routes through
 * reportBuyCreditsPage with a fixed result code.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

import com.bribeza.base.app.BaseApplication;

/**
 * IAP相关上报
 */
public class IapReporter {
    // IAP页面核心参数Key
    public static class IapPageParams extends FenvoRo.Analytics.Param {
        public static final String SKU_ID = "ud_iap_buy_credits_page_sku_id";
        public static final String PAGE_ACTION = "ud_iap_buy_credits_page_action";
        public static final String PAGE_RESULT_CODE = "ud_iap_buy_credits_page_result_code";
        public static final String ERROR_CODE = "ud_iap_error_code";
        /**
         * ERROR_DESCRIPTION and PURCHASE_STATE, below, carry no ud_ prefix, unlike every other key
         * in this file.
         */
        public static final String ERROR_DESCRIPTION = "error_description";

        public static final String PURCHASE_STATE = "purchase_state";
    }
    public static class IapExtendedActionCodes {
        public static final int ACTION_0 = 0;
        public static final int ACTION_1 = 1;
        public static final int ACTION_2 = 2;
        public static final int ACTION_3 = 3;
        public static final int ACTION_4 = 4;
    }
    public static class IapBasicActionCodes {
        public static final int ACTION_0 = 0;
        public static final int ACTION_1 = 1;
    }
    public static class IapActionCodes {
        public static final int ACTION_0 = 0;
        public static final int ACTION_1 = 1;
        public static final int ACTION_2 = 2;
        public static final int ACTION_3 = 3;
        public static final int ACTION_4 = 4;
        public static final int ACTION_5 = 5;
        public static final int ACTION_6 = 6;
        public static final int ACTION_7 = 7;
        public static final int ACTION_8 = 8;
        /**
         * Its value equals the literal 9 on which reportBuyCreditsError and reportBuyCreditsResult
         * return early.
         */
        public static final int ACTION_9 = 9;
        public static final int ACTION_10 = 10;
    }
    // IAP页面入口参数Key
    public static class IapEntranceParams extends FenvoRo.Analytics.Param {
        public static final String ENTRANCE_NAME = "ud_iap_buy_credits_entrance_name";
        public static final String ENTRANCE_ACTION_TYPE = "ud_iap_buy_credits_entrance_action_type";
    }

    /**
     * 上报IAP页面事件
     * @param context 上下文
     * @param action 页面执行动作
     * @param skuId 展示/选中的档位id
     * @param resultCode 结果码
     */
    public static void reportBuyCreditsPage(Context context, int action, String skuId, int resultCode) {
        if (context == null) return;
        Bundle value = new Bundle();
        value.putInt(IapPageParams.PAGE_ACTION, action);
        value.putString(IapPageParams.SKU_ID, skuId);
        value.putInt(IapPageParams.PAGE_RESULT_CODE, resultCode);
        AppEventReporter.logEvent(context, "ud_iap_buy_credits_page", value);

    }
    /**
     * PAGE_RESULT_CODE is left out, so these events differ from those of reportBuyCreditsPage,
     * which always sets it.
     */
    public static void reportBuyCreditsPageNoContext(int action, String skuId) {

        Bundle value = new Bundle();
        value.putInt(IapPageParams.PAGE_ACTION, action);
        value.putString(IapPageParams.SKU_ID, skuId);
        AppEventReporter.logEvent( BaseApplication.RenriLix.PriceCoursePremature(), "ud_iap_buy_credits_page", value);

    }


    public static void reportBuyCreditsError(int action, String skuId, int error,String desc) {

        // An action of 9 returns before anything is built. Action 9 logs nothing, while action 8
        // or 10 logs as usual.
        if (action == 9){
            return;
        }
        Bundle value = new Bundle();
        value.putInt(IapPageParams.PAGE_ACTION, action);
        value.putString(IapPageParams.SKU_ID, skuId);
        value.putInt(IapPageParams.ERROR_CODE, error);
        value.putString(IapPageParams.ERROR_DESCRIPTION, desc);
        AppEventReporter.logEvent( BaseApplication.RenriLix.PriceCoursePremature(), "ud_iap_buy_credits_page", value);

    }
    /**
     * This uses the same event and fields as reportBuyCreditsError, plus PURCHASE_STATE stored as
     * an int. Action 9 is skipped here as well.
     */
    public static void reportBuyCreditsResult(int action, String skuId,int state, int error,String desc) {

        if (action == 9){
            return;
        }
        Bundle value = new Bundle();
        value.putInt(IapPageParams.PAGE_ACTION, action);
        value.putString(IapPageParams.SKU_ID, skuId);
        value.putInt(IapPageParams.ERROR_CODE, error);
        value.putInt(IapPageParams.PURCHASE_STATE, state);
        value.putString(IapPageParams.ERROR_DESCRIPTION, desc);
        AppEventReporter.logEvent( BaseApplication.RenriLix.PriceCoursePremature(), "ud_iap_buy_credits_page", value);

    }

    public static void reportBuyCreditsPageSimple(Context context, int action, String skuId) {
        // The result code is filled with the fixed value -12345, so every event from this path
        // carries PAGE_RESULT_CODE. The null-context check happens inside reportBuyCreditsPage.
        reportBuyCreditsPage(context, action, skuId, -12345);
    }

    /**
     * 上报IAP页面入口事件
     * @param context 上下文
     * @param entranceName 入口名称
     * @param actionType 动作类型
     */
    public static void reportEntranceAction(Context context, int entranceName, int actionType) {
        if (context == null) return;
        Bundle value = new Bundle();
        // entranceName is an int code stored with putInt, not a string.
        value.putInt(IapEntranceParams.ENTRANCE_NAME, entranceName);
        value.putInt(IapEntranceParams.ENTRANCE_ACTION_TYPE, actionType);
        AppEventReporter.logEvent(context, "ud_iap_buy_credits_entrance_action", value);
    }
}
