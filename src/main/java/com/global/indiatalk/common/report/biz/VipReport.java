/*
 * Reports VIP subscription screens and purchases. The mutable static openSource, empty by default,
 * is written as open_source by reportVipSkuClick, reportVipSkuView, reportVipPurchase and
 * reportPurchaseResult, so it must be assigned before the reports it should tag. The first three
 * log ud_vip_subscribe_detail with vip_action 2, 5 and 3, while reportPurchaseResult logs ud_iap
 * or ud_sub.
 */
package com.global.indiatalk.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bribeza.base.report.AppEventReporter;

public class VipReport {

    /**
     * Public and static, so the last assigned value stays in place for every later report until it
     * is reassigned.
     */
    public static String openSource = "";

    public static void reportVipAction(Context context, int action) {
    }

    public static void reportVipSkuClick(Context context, String clickSkuId) {
        Bundle bundle = new Bundle();
        bundle.putInt("vip_action", 2);
        bundle.putString("vip_sku_id", clickSkuId);
        bundle.putString("open_source", openSource);
        AppEventReporter.logEvent(context, "ud_vip_subscribe_detail", bundle);
    }

    public static void reportVipPurchase(@NonNull Context context, String skuId, String price, String orderId, String originalJson) {

        Bundle bundle = new Bundle();
        bundle.putInt("vip_action", 3);
        bundle.putString("vip_sku_id", skuId);
        bundle.putString("open_source", openSource);
        bundle.putString("price", price);
        bundle.putString("order_id", orderId);
        bundle.putString("purchase_json", originalJson);
        AppEventReporter.logEvent(context, "ud_vip_subscribe_detail", bundle);
    }

    /**
     * For example, skuType 1 logs ud_sub with currency USD, value, open_source, sku_id and
     * order_id, and skuType 0 logs ud_iap with the same bundle. Any other type builds the bundle
     * but logs nothing. The price is put as a string under value.
     */
    public static void reportPurchaseResult(@NonNull Context context, int skuType, String skuId, String price, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", "USD");
        bundle.putString("value", price);
        bundle.putString("open_source", openSource);
        bundle.putString("sku_id", skuId);
        bundle.putString("order_id", orderId);

        // 0: in-app product, 1: subscription
        switch (skuType) {
            case 0:
                AppEventReporter.logEvent(context, "ud_iap", bundle);
                break;
            case 1:
                AppEventReporter.logEvent(context, "ud_sub", bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Does not include openSource. Both timestamps come from the caller and are sent as longs.
     */
    public static void reportCheckPurchases(Context context, String orinalJson, String orderId, long currentTime, long purchaseTime, String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("purchase_json", orinalJson);
        bundle.putLong("current_time", currentTime);
        bundle.putLong("purchase_time", purchaseTime);
        bundle.putString("order_id", orderId);
        bundle.putString("product_id", productId);

        AppEventReporter.logEvent(context, "ud_vip_check_purchases", bundle);
    }

    public static void reportVipSkuView(Context context, String clickSkuId) {
        Bundle bundle = new Bundle();
        bundle.putInt("vip_action", 5);
        bundle.putString("vip_sku_id", clickSkuId);
        bundle.putString("open_source", openSource);
        AppEventReporter.logEvent(context, "ud_vip_subscribe_detail", bundle);
    }

}
