/*
 * Collects static helpers the home screen uses to move users between screens, show rating, invite
 * and notification dialogs, and send startup reports. Several methods share persisted state.
 * reportDailyInfo keeps the first-open and last-report times under HomePrefs keys and turns them
 * into a 1-based day number through dayIndex and startOfDayMillis. showStarsDialogIfNeeded keeps a
 * home-entry count and a last-shown time in SPUtils. The credit helpers either notify a running
 * HomeActivity directly or relaunch it with an action code and finish the caller, and
 * initHomeServices is the startup entry that also triggers the daily report.
 */
package com.global.indiatalk.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseActivity;
import com.global.indiatalk.call.CallFragment;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.common.report.biz.HomeReport;
import com.global.indiatalk.common.ui.CommonDialogFragment;
import com.global.indiatalk.contact.fragment.ContactFragment;
import com.global.indiatalk.credit.CreditFragment;
import com.global.indiatalk.fcm.bean.NotifyActivityBean;
import com.global.indiatalk.fcm.bean.NotifyInviteBean;
import com.global.indiatalk.home.dialog.StarsDialogFragment;
import com.telsavio.handler.handler.FocusHyphenDissenting_2;
import com.telsavio.handler.handler.DordaTor_2;
import com.telsavio.handler.handler.JalviTec_2;

import java.util.Calendar;

public class HomeHelper {

    /**
     * 86,400,000 ms, which still fits in int arithmetic before it is widened to long.
     */
    public static final long ONE_DAY_MILLIS = 24 * 3600 * 1000;
    private static final int FIRST_DAY = 1;
    
    // 1-based count of days since the first open
    private static int dayIndex(long openTime, long currentTime) {
        // Any time on the same calendar day as the first open counts as day 1.
        if (com.global.indiatalk.common.util.DateUtils.isSameDay(openTime, currentTime)) {
            return 1;
        }
        // This is midnight at the start of the day after the first open, so range counts time
        // elapsed since day 2 began.
        long currentStartDayTime = startOfDayMillis(openTime);
        long range = currentTime - currentStartDayTime;
        // For example, with a first open at 15:00 on day D and a current time of 10:00 on D+1,
        // range is 10 h, which divides to 0, giving 0 + 1 + 1 = 2. At 08:00 on D+2, range is 32 h,
        // giving 1 + 2 = 3.
        return (int) (range / ONE_DAY_MILLIS) + FIRST_DAY + 1;
    }

    /**
     * Maps a fragment's simple class name to its tab position. A null or unknown name falls back
     * to 0, the same as CallFragment.
     */
    public static int getFragmentIndex(String fragmentName) {
        if (CallFragment.class.getSimpleName().equals(fragmentName)) {
            return 0;
        } else if (ContactFragment.class.getSimpleName().equals(fragmentName)) {
            return 1;
        } else if (CreditFragment.class.getSimpleName().equals(fragmentName)) {
            return 2;
        } else {
            return 0;
        }
    }

    private static Calendar addOneDay(Calendar calendar) {
        // This mutates and returns the same instance. A lenient Calendar, the default, rolls the
        // last day of a year over into the next year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        return calendar;
    }

    /**
     * Calls three library routines in a fixed order on the same activity, passing pkg only to the
     * second.
     */
    public static void openPage(final Activity activity, String pkg) {
        DordaTor_2.RefsAudiblePurchase(activity);
        FocusHyphenDissenting_2.CyriRel(activity, pkg);
        JalviTec_2.ObneDor(activity);
    }

    public static void dialFromSystemContact(final FragmentActivity activity) {
        if (activity != null && activity.getIntent() != null) {
            Callee callee = activity.getIntent()
                    .getParcelableExtra("key_extra_callee_dial_from_system_contact");
            // Nothing happens when the launching intent carries no Callee extra, so a normal
            // launch does not start a call.
            if (callee == null) {
                return;
            }
            com.global.indiatalk.call.CallHelper.startCall(activity, callee);
        }
    }

    public static void showCreditLayout(@NonNull Activity activity) {
        // An existing HomeActivity is switched in place, so no new instance is stacked.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).notifyToShowCreditLayout();
        } else {
            Intent creditIntent  = new Intent(activity, HomeActivity.class);
            // Action code 1001 travels as the key_extra_action extra, and the caller is finished
            // after the start.
            creditIntent.putExtra("key_extra_action", 1001);
            com.global.indiatalk.base.util.ActivityLauncher.startFromActivity(activity, creditIntent);

            // close current activity
            activity.finish();
        }
    }

    public static void launchInNewTask(@NonNull Context context, @NonNull Intent intent) {
        // setFlags replaces any flags already on the intent instead of adding to them. NEW_TASK
        // lets a non-activity context start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        com.global.indiatalk.base.util.ActivityLauncher.start(context, intent);
    }

    private static long startOfDayMillis(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // The day is advanced before the time is zeroed, so the result is the next midnight after
        // timeMillis, not the midnight that starts its own day.
        addOneDay(calendar);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Meant to be called once per home entry, because every call increments the stored entry
     * count.
     */
    public static void showStarsDialogIfNeeded(FragmentManager supportManager) {
        boolean isCallTime = SPUtils.getInstance()
                .getBoolean("sp_key_call_key_is_call_time");
        boolean isGarvoBex = SPUtils.getInstance()
                .getBoolean(SybeBex.CreditCacheKeys.GarvoBex);
        int clickNum = SPUtils.getInstance().getInt(
                "sp_key_call_key_click_stars_num", 0);
        int enterHomeNum = SPUtils.getInstance().getInt(
                "sp_key_short_home_key_is_enter_home", 0);

        // The count is saved before the checks, so entries that do not show the dialog still count
        // toward the threshold.
        enterHomeNum++;
        // update times
        SPUtils.getInstance().put(
                "sp_key_short_home_key_is_enter_home",
                enterHomeNum);

        // The dialog is offered only from the third entry on, while the stars-click count is below
        // 2, and only when either the call-time flag or the GarvoBex flag is set.
        if (enterHomeNum >= 3 && clickNum < 2 && (isCallTime || isGarvoBex)) {
            // show stars dialog
            final StarsDialogFragment dialog = new StarsDialogFragment();
            dialog.setUserCancelable(false);

            String lastShowTime = SPUtils.getInstance().getString(
                    "sp_key_short_home_key_is_span_2_day", "");
            // With no recorded show time, the dialog is shown right away and the current time is
            // stored in TimeUtils' default string format.
            if (TextUtils.isEmpty(lastShowTime)) {
                dialog.showNow(supportManager, "stars");
                SPUtils.getInstance().put(
                        "sp_key_short_home_key_is_span_2_day",
                        TimeUtils.getNowString());
            } else {
                // The span comes back in whole days as the stored time minus now, so a past time
                // gives a negative value. For example, 50 hours ago gives -2, which passes, while
                // 47 hours ago gives -1, which does not.
                long pastTime = TimeUtils.getTimeSpanByNow(lastShowTime, 86400000);
                if (-pastTime >= 2) {
                    dialog.showNow(supportManager, "stars");
                    SPUtils.getInstance().put(
                            "sp_key_short_home_key_is_span_2_day",
                            TimeUtils.getNowString());
                }
            }

            // A deny dismisses the dialog. Because the dialog cannot be cancelled by the user,
            // this listener is one way out.
            dialog.setCallBackListener(new StarsDialogFragment.OnDenyListener() {
                @Override
                public void onDeny() {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Starts the intent in a new task.
     *
     * @param context the {@link Context}
     * @param intent the {@link Intent}
     */
    public static void launchNewTaskIntent(@NonNull Context context, @NonNull Intent intent) {
        // Does the same as launchInNewTask, and also overwrites any existing intent flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        com.global.indiatalk.base.util.ActivityLauncher.start(context, intent);
    }

    public static void reportDailyInfo(Context context) {
        // When no report date is stored, the 0 default is the epoch, which is never today, so the
        // report proceeds.
        boolean isReportedToday = com.global.indiatalk.common.util.DateUtils.isSameDay(
                com.bribeza.base.cache.YoloCache.getLong(
                HomePrefs.lastReportDateKey, 0L), System.currentTimeMillis());
        if (!isReportedToday) {
            // On the first run, both timestamps are seeded and day 1 is reported, so the day-index
            // path never runs without a stored first-open time.
            if (com.bribeza.base.installl.FirstRun.isFirstRun()) {
                com.bribeza.base.cache.YoloCache.put(HomePrefs.firstOpenDateKey,
                        System.currentTimeMillis());
                com.bribeza.base.cache.YoloCache.put(HomePrefs.lastReportDateKey,
                        System.currentTimeMillis());
                // report as the first day
                com.bribeza.base.report.AppReport.reportAppOpen(context,
                        FIRST_DAY);
            } else {
                long firstOpenTime = com.bribeza.base.cache.YoloCache.getLong(
                        HomePrefs.firstOpenDateKey, -1L);
                // If the first-open time is missing, the method returns before updating the
                // last-report date, so every later call tries again.
                if (firstOpenTime == -1) {
                    return;
                }

                // update last report date time
                com.bribeza.base.cache.YoloCache.put(HomePrefs.lastReportDateKey,
                        System.currentTimeMillis());

                // report daily info
                int days = dayIndex(firstOpenTime, System.currentTimeMillis());
                // The day number is computed from the stored first-open time, for example 3 on the
                // second calendar day after the first open.
                com.bribeza.base.report.AppReport.reportAppOpen(context, days);
            }
        }
    }

    public static void openHomeWithAction(@NonNull final Context context) {
        Intent homeIntent = new Intent(context, HomeActivity.class);
        // Starts HomeActivity carrying action code 3006 through the plain start helper, without
        // adding any intent flags.
        homeIntent.putExtra("key_extra_action", 3006);
        com.global.indiatalk.base.util.ActivityLauncher.start(context, homeIntent);
    }

    public static void showInviteSuccessDialog(final FragmentActivity activity) {
        if (activity != null && activity.getIntent() != null) {
            // Any Throwable is caught here, including one raised when the fcm_invite_extra extra
            // is absent and the bean is null.
            try {
                NotifyInviteBean notifyInviteBean = (NotifyInviteBean) activity.getIntent()
                        .getParcelableExtra("fcm_invite_extra");
                StringBuilder message = new StringBuilder();
                // The resource string is filled with the inviter and the credit amount, which is
                // converted to a string.
                message.append(activity.getResources().getString(R.string.invite_notify_successful_desc,
                        notifyInviteBean.getUser(), notifyInviteBean.getCredit() + ""));
                // The credit dialog is shown after a 1560 ms delay. Its button opens the invite
                // screen tagged invite_success_dialog and then dismisses the result dialog.
                com.global.indiatalk.credit.util.CreditDialogManager.showDialogDelayed(activity,
                        new com.global.indiatalk.common.credit.CreditDialogBuilder().setCredit(
                                notifyInviteBean.getCredit())
                                .setCreditStr(com.global.indiatalk.credit.util.CreditDialogManager.formatCredit(notifyInviteBean.getCredit()))
                                .setCreditDesc(
                                        message.toString()).setCreditBtnDesc(activity.getResources().getString(R.string.credit_cat_dialog_btn)).setBtnOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        com.global.indiatalk.invite.InviteUtils.open(activity,
                                                "invite_success_dialog");
                                        com.global.indiatalk.credit.util.CreditDialogManager.dismissResultDialog();
                                    }
                                }), 1560L);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the startup steps in order: async DTMF tone setup, a SIP server refresh, the home-open
     * report, the daily report and a cloud config fetch. The last two use the application context.
     */
    public static void initHomeServices(BaseActivity activity) {
        com.global.indiatalk.core.utils.DtmfTonePlayer.initAsync();
        com.global.indiatalk.core.utils.SipEndpointManager.getInstance().refreshSipServers();
        HomeReport.reportHomeOpen(activity);
        reportDailyInfo(activity.getApplicationContext());
        com.global.indiatalk.common.cloud.CloudConfigManager.getInstance()
                .fetchConfig(activity.getApplicationContext());
    }

    public static void showActivityNotifyDialog(final FragmentActivity activity) {
        if (activity != null && activity.getIntent() != null) {
            // Unlike the invite dialog, this path has no try/catch, so a missing
            // fcm_activity_extra surfaces as an exception.
            final NotifyActivityBean activityBean = (NotifyActivityBean) activity.getIntent()
                    .getParcelableExtra("fcm_activity_extra");
            final CommonDialogFragment dialog = new CommonDialogFragment().setData(
                    activityBean.getTitle(), activityBean.getContent(),
                    activityBean.getButton(), activityBean.getOpenImg());
            dialog.setCancelable(false);
            // The button opens the URL in the in-app browser when the bean asks for it, and
            // otherwise through a system chooser for a VIEW intent.
            if (activityBean.isOpenInApp()) {
                dialog.setBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.global.indiatalk.browser.BrowserLauncher.launch(activity,
                                activityBean.getUrl(),
                                activityBean.getTitle());
                    }
                });
            } else {
                dialog.setBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(activityBean.getUrl());
                        intent.setData(content_url);
                        com.global.indiatalk.base.util.ActivityLauncher.startFromActivity(activity,
                                Intent.createChooser(intent, activityBean.getTitle()));
                    }
                });
            }
            // showNow attaches the dialog at once, and setCancelable(false) means only the button
            // interaction remains.
            dialog.showNow(activity.getSupportFragmentManager(), "activities");
        }
    }

    public static void showCreditPurchaseLayout(@NonNull Activity activity) {
        // Follows the same pattern as showCreditLayout, but uses action code 1009 for the purchase
        // layout.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).notifyToShowCreditPurchaseLayout();
        } else {
            Intent creditIntent = new Intent(activity, HomeActivity.class);
            creditIntent.putExtra("key_extra_action", 1009);
            com.global.indiatalk.base.util.ActivityLauncher.startFromActivity(activity, creditIntent);

            // close current activity
            activity.finish();
        }
    }
}
