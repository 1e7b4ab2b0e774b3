/*
 * Builds invite share text and links and hands them to one share target at a time, using a
 * specific package, an explicit component, the Facebook SDK dialogs, the clipboard, SMS or a
 * system chooser. Channel rows are read once from resource arrays into the static shareChannels
 * cache and channelNames list. buildChannels then fills each cached channel with an icon, label
 * and ResolveInfo from installed ACTION_SEND handlers, and loadChannelsAsync hands the result to
 * registered listeners on an IO thread. shareByChannel later dispatches on a channel's key. For
 * the default path, that key only works once buildChannels has attached a ResolveInfo to the same
 * AppInfo.
 */
package com.global.indiatalk.common.invite;

import PriroDor.AppInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.base.util.ThreadPools;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.bribeza.base.task.ValueListener;

import global.freecall.common.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InviteShareHelper {
    /**
     * COPY_KEY and MORE_KEY are pseudo package names used as channel keys in the resource rows;
     * shareByChannel compares them exactly against item.getPackageName().
     */
    public static final String COPY_KEY = "copy";
    public static final String MORE_KEY = "more";
    public static final String SMS_KEY = "sms";
    public static final String MAIL_TYPE = "mail";
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    /**
     * Holds an activity class name rather than a bare package: buildChannels matches it by
     * substring against resolved component names, while shareByChannel compares it exactly to the
     * channel key.
     */
    public static final String WHATSAPP_PACKAGE = "com.whatsapp.ContactPicker";
    public static final String LINE_PACKAGE = "jp.naver.line.android";
    public static final String MESSENGER_HANDLER = "com.facebook.messenger.intents.ShareIntentHandler";

    public static final String IMO_PACKAGE = "com.imo.android.imoim.activities.SharingActivity";

    public static final String TELEGRAM_PACKAGE = "org.telegram.messenger";

    /**
     * getResourceUri joins this scheme, the app package, PATH_SEPARATOR and a resource id.
     */
    public static final String ANDROID_RESOURCE_SCHEME = "android.resource://";
    public static final String PATH_SEPARATOR = "/";
    /**
     * Indexes and length thresholds into one channel row: index 4 is the enable flag and index 5
     * the optional icon, so SIX means the icon entry exists.
     */
    private static final int SIX = 6;
    private static final int FIVE = 5;
    private static final int FOUR = 4;
    /**
     * Filled in the static block; a MAIL_TYPE channel matches any resolved name containing one of
     * these substrings.
     */
    private static final ArrayList<String> mailPackages = new ArrayList<>();
    /**
     * Set and cleared inside one shareWithChooser call, so it only rejects a call that arrives
     * while another is still running.
     */
    private static boolean sInviteInProgress;
    /**
     * Cache filled once by loadChannelsFromResources; buildChannels mutates these same AppInfo
     * objects (icon, label, resolveInfo), so later builds reuse and overwrite them.
     */
    private static List<AppInfo> shareChannels = new ArrayList<>();
    /**
     * Keys of enabled channels in resource order; isKnownChannel uses them to keep already-listed
     * apps out of the extra chooser entries.
     */
    private static final List<String> channelNames = new ArrayList<>();
    /**
     * Created lazily as a CopyOnWriteArrayList, so notifyListeners can iterate on the IO thread
     * while other threads add or remove listeners.
     */
    private static List<ValueListener<List<AppInfo>>> listeners = null;

    static {
        // Mail client package substrings checked by buildChannels and shareToItem for the
        // MAIL_TYPE channel.
        mailPackages.add("com.android.mail");
        mailPackages.add("com.android.email");
        mailPackages.add("com.google.android.gm");
    }

    public static final String TWITTER_DM_ACTIVITY = "com.twitter.android.DMActivity";
    /**
     * A channel whose key equals this handler name is routed to shareToFacebook instead of a plain
     * intent.
     */
    public static final String FACEBOOK_COMPOSER_HANDLER = "com.facebook.composer.shareintent.ImplicitShareIntentHandler";
    /**
     * Keys equal to this package are sent through shareBySms, and buildChannels gives them a fixed
     * label.
     */
    public static final String MMS_PACKAGE = "com.android.mms";
    public static final String HIKE_ACTIVITY = "com.bsb.hike.ui.ComposeChatActivity";

    public static void shareToFacebook(@NonNull final Activity activity, AppInfo shareChannel, Bitmap shareBitmap, String shareText, String shareUrl) {
        com.facebook.share.model.ShareLinkContent.Builder builder;
        if (!TextUtils.isEmpty(shareUrl)) {
            builder = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).setQuote(shareText).setPageId("YOUR_FACEBOOK_PAGE_ID");
        } else {
            builder = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).setQuote(shareText).setPageId("YOUR_FACEBOOK_PAGE_ID");
        }
        // 图片
        com.facebook.share.model.SharePhoto photo1 = new com.facebook.share.model.SharePhoto.Builder()
                .setBitmap(shareBitmap)
                .setCaption(shareText)
                .setImageUrl(Uri.parse(shareUrl))
                .build();

        SharePhotoContent photoContent1 = new SharePhotoContent.Builder()
                .addPhoto(photo1)
                .build();
        // Each SDK result (success, cancel, error) only shows a short toast on the activity.
        final ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(CallbackManager.Factory.create(), new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                ToastHelper.showShortToast(activity, true, "success");

            }

            @Override
            public void onCancel() {
                ToastHelper.showShortToast(activity, false, "cancel");

            }

            @Override
            public void onError(FacebookException error) {
                ToastHelper.showShortToast(activity, false, "error");

            }
        });
        // Any throwable from show is printed and swallowed, so a dialog failure never reaches the
        // caller.
        try {
            shareDialog.show(builder.build(), ShareDialog.Mode.AUTOMATIC);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 按渠道构建分享文案并分享
     */
    public static void shareByChannel(@NonNull Activity activity, @NonNull AppInfo item, Uri shareImgUri,
            Bitmap shareImgBitmap, @StringRes int shareTextRes, String shareUtmCampaign, int shareCredit) {
        // item.getName(), index 1 of the channel row, becomes the channel key inside the link, so
        // each channel gets its own URL; credit is forwarded so the link and text agree on it.
        String url = buildChannelUrl(activity, item.getName(), shareUtmCampaign, shareCredit);
        String shareText = getShareText(activity, shareTextRes, url, shareCredit);
        // Checks run top to bottom with exact key equality and the first match wins; a key
        // matching none falls through to shareToItem.
        if (COPY_KEY.equals(item.getPackageName())) {
            copyToClipboard(activity, shareText);
            ToastHelper.showShortToastRes(activity, true, R.string.share_copy_link_tips);
        } else if (MORE_KEY.equals(item.getPackageName())) {
            shareWithChooser(activity, activity.getResources().getString(R.string.share_invite_more_title),
                    shareImgUri, shareText);
        } else if (MMS_PACKAGE.equals(item.getPackageName())) {
            shareBySms(activity, SMS_KEY, shareText);
        } else if (FACEBOOK_COMPOSER_HANDLER.equals(item.getPackageName())) {
            shareToFacebook(activity, item, shareImgBitmap, shareText, url);
        } else if (WHATSAPP_PACKAGE.equals(item.getPackageName())) {
            // The same shareText is passed as both subject and body.
            shareToWhatsApp(activity, shareImgBitmap, shareText, shareText);
        } else if (LINE_PACKAGE.equals(item.getPackageName())) {
            shareToLine(activity, shareImgBitmap, shareText, shareText);
        } else if (TELEGRAM_PACKAGE.equals(item.getPackageName())) {
            shareToTelegram(activity, shareImgBitmap, shareText, shareText);
        } else if (MESSENGER_HANDLER.equals(item.getPackageName())) {
            shareWithMessenger(activity, shareImgUri, shareText, url);
        } else {
            // The default path shares text only (null uri) and depends on the ResolveInfo that
            // buildChannels stored on this item; without it nothing is launched.
            shareToItem(activity, item, null, shareText);
        }
    }

    /**
     * 分享文字或者图片到messenger
     */
    private static void shareWithMessenger(@NonNull Activity activity, Uri uri, String shareText, String shareUrl) {
        // The template element carries the app name as title, the share text as subtitle and the
        // given uri as its image.
        ShareMessengerGenericTemplateElement element = new ShareMessengerGenericTemplateElement.Builder()
                .setTitle(activity.getResources().getString(R.string.app_name_str))
                .setSubtitle(shareText)
                .setImageUrl(uri)
                .build();


        ShareMessengerGenericTemplateContent content = new ShareMessengerGenericTemplateContent.Builder()
                .setPageId("YOUR_FACEBOOK_PAGE_ID")
                .setGenericTemplateElement(element)
                .build();

        MessageDialog dialog = new MessageDialog(activity);
        // When the dialog cannot show this content, the method returns silently with no toast.
        if (dialog.canShow(content)) {
            try {
                MessageDialog.show(activity, content);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 分享到WhatsApp
     */
    private static void shareToWhatsApp(Activity ctx, Bitmap shareBitmap, String subject, String text) {
        final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND); // intent with action
        // Targets the package directly rather than WHATSAPP_PACKAGE, which holds an activity name.
        shareIntent.setPackage("com.whatsapp");
        try {
            if (shareBitmap != null) {
                // insertImage writes a new copy of the bitmap into the media store on every call
                // and returns its URI string, or null on failure; an empty result falls back to a
                // text-only share.
                final String tempPath = MediaStore.Images.Media.insertImage(ctx.getContentResolver(), shareBitmap, null, null);
                if (!TextUtils.isEmpty(tempPath)) {
                    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse(tempPath));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("image/*");
                } else {
                    shareIntent.setType("text/plain");    // set the type
                }
            } else {
                shareIntent.setType("text/plain");    // set the type
            }
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject); // The email subject
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text); // text and Content URI
            // Wrapped in a chooser titled with the activity title; any exception from the image
            // insert or launch is printed and swallowed.
            ActivityLauncher.start(ctx, Intent.createChooser(shareIntent, ctx.getTitle()));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享到extra初始化intent
     */
    private static Intent createShareIntent(Uri uri, String url) {

        // With a uri the intent is an image share that also grants read access; without one it is
        // text/plain, which is the form buildChannels uses to probe handlers.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        if (uri != null) {
            shareIntent.setType("image/*");
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            shareIntent.setType("text/plain");    // set the type
        }

        // The whole share text travels in EXTRA_TEXT, and the subject is always the fixed string
        // "share".
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, url); // text and Content URI
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "share"); // The email subject
        // NEW_TASK lets a non-Activity context start it; the read grant for an image stays.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // if a context is used
        return shareIntent;
    }

    /**
     * Copies the text as plain clip data labelled "Label"; a missing service or any failure is
     * printed and ignored.
     */
    private static void copyToClipboard(@NonNull Context context, String url) {
        try {
            final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", url);
            clipboard.setPrimaryClip(clip);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建分享文案
     */
    private static String getShareText(Context context, @StringRes int sharedWords, String url, int credit) {
        // With credit > 0 the string resource gets two format arguments (url, credit), e.g. credit
        // 50 gives getString(res, url, 50); otherwise only url is passed, so that resource must
        // not reference a second argument.
        String shareText;
        if (credit > 0) {
            shareText = context.getResources().getString(sharedWords, url, credit);
        } else {
            shareText = context.getResources().getString(sharedWords, url);
        }
        return shareText;
    }

    /**
     * 根据intent填充分享渠道
     */
    private static synchronized List<AppInfo> buildChannels(final Context context, String url) {
        loadChannelsFromResources(context);
        // Returns null rather than an empty list when no channels were loaded, and listeners
        // receive that null.
        if (shareChannels == null || shareChannels.size() == 0) {
            return null;
        }
        final Intent shareIntent = createShareIntent(null, url);
        final List<ResolveInfo> resInfoList = IntentLauncher.getResolveActivities(context, shareIntent, 0);
        final List<AppInfo> itemList = new ArrayList<>();
        // For each channel, the first resolved handler whose component name contains the channel
        // key supplies icon, label and ResolveInfo, and the inner break stops the scan.
        for (AppInfo channel : shareChannels) {
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = getComponentName(resolveInfo);

                // For MAIL_TYPE the break only leaves the mail-package loop, so scanning continues
                // and a later matching mail app replaces the earlier one's data.
                if (MAIL_TYPE.equals(channel.getPackageName())) {
                    for (String mail : mailPackages) {
                        if (packageName.contains(mail)) {
                            channel.setIcon(resolveInfo.loadIcon(context.getPackageManager()));
                            channel.setLabel(resolveInfo.loadLabel(context.getPackageManager()).toString());
                            channel.setResolveInfo(resolveInfo);
                            break;
                        }
                    }
                } else {
                    if (packageName.contains(channel.getPackageName())) {
                        channel.setIcon(resolveInfo.loadIcon(context.getPackageManager()));
                        channel.setLabel(resolveInfo.loadLabel(context.getPackageManager()).toString());
                        channel.setResolveInfo(resolveInfo);
                        break;
                    }
                }
            }
            // 这里下面设置title。前面填充的可能是package或者activity的信息
            switch (channel.getPackageName()) {
                case MORE_KEY:
                    channel.setLabel(context.getResources().getString(R.string.invite_friends_via_more));
                    break;
                case COPY_KEY:
                    channel.setLabel(context.getResources().getString(R.string.invite_friends_via_copy));
                    break;
                case MMS_PACKAGE:
                    channel.setLabel(context.getResources().getString(R.string.invite_friends_via_mms_1));
                    break;
                default:
                    break;
            }
            // Only channels with an icon are kept; the icon comes from a matched app or from
            // resource index 5. COPY_KEY and MORE_KEY rows therefore need a resource icon to
            // appear.
            if (channel.getIcon() != null) {
                itemList.add(channel);
            }
        }
        return itemList;
    }

    /**
     * 通知所有监听者加载结束
     */
    private static void notifyListeners(List<AppInfo> itemInfos) {
        // No registered listener means the result is dropped; otherwise each listener runs on the
        // calling thread, the IO pool when reached from loadChannelsAsync.
        if (listeners == null) {
            return;
        }
        for (ValueListener<List<AppInfo>> listener : listeners) {
            listener.onValue(itemInfos);
        }
    }

    public static void shareToLine(Activity activity, Bitmap shareBitmap, String subject, String text) {

        // Sends to an explicit activity inside LINE_PACKAGE, then wraps the intent in a chooser.
        final ComponentName cName = new ComponentName(LINE_PACKAGE, "jp.naver.line.android.activity.selectchat.SelectChatActivity");
        final Intent shareIntent = new Intent(); // intent with action
        shareIntent.setAction(Intent.ACTION_SEND);
        if (shareBitmap != null) {
            // Same image-or-text fallback as shareToWhatsApp, but nothing here catches exceptions,
            // so they reach the caller.
            final String tempPath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), shareBitmap, null, null);
            if (!TextUtils.isEmpty(tempPath)) {
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse(tempPath));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/*");
            } else {
                shareIntent.setType("text/plain");    // set the type
            }
        } else {
            shareIntent.setType("text/plain");    // set the type
        }

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject); // The email subject
        shareIntent.putExtra(Intent.EXTRA_TEXT, text); // text and Content URI
        shareIntent.setComponent(cName);
        ActivityLauncher.start(activity, Intent.createChooser(shareIntent, activity.getTitle()));
    }

    /**
     * 分享图片或者文字
     */
    public static void shareToItem(@NonNull Context context, AppInfo shareItem, Uri uri, String url) {
        // Both branches below launch the same intent with the channel's stored ResolveInfo, so the
        // effect is a launch whenever resolveInfo is non-null and nothing otherwise.
        final Intent shareIntentMail = createShareIntent(uri, url);
        ResolveInfo resolveInfo = shareItem.getResolveInfo();
        if (shareItem.getPackageName().equals(MAIL_TYPE) && resolveInfo != null) {
            for (String mail : mailPackages) {
                if (resolveInfo.activityInfo.packageName.contains(mail)) {
                    IntentLauncher.startResolvedActivity(context, shareIntentMail, resolveInfo);
                    return;
                }
            }
        }
        if (resolveInfo != null) {
            IntentLauncher.startResolvedActivity(context, shareIntentMail, resolveInfo);
        }
    }

    public static void shareBySms(@NonNull Context context, String key, String url) {
        // Acts only when key is SMS_KEY; any other key does nothing.
        if (SMS_KEY.equals(key)) {
            // smsto: with no number opens a blank message with the text in sms_body, limited to
            // the default SMS app when the platform reports one.
            Uri smsToUri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            try {
                String defaultPhoneCode = Telephony.Sms.getDefaultSmsPackage(context);
                if (defaultPhoneCode != null) {
                    intent.setPackage(defaultPhoneCode);
                }
                intent.putExtra("sms_body", url);
                ActivityLauncher.start(context, intent);
            } catch (ActivityNotFoundException e) {
                // Shown only if an ActivityNotFoundException reaches this catch.
                ToastHelper.showShortToastRes(context, false, R.string.invite_no_sms_client);
            }
        }
    }

    private static void shareWithChooser(@NonNull Context context, String title, Uri uri, String url) {
        // Skips a second request while one is being built; the flag is reset before returning.
        if (sInviteInProgress) {
            return;
        }
        sInviteInProgress = true;
        final Intent shareIntent = createShareIntent(uri, url);
        PackageManager pm = context.getPackageManager();

        // Lists every handler for the share intent, with the same type that createShareIntent
        // chose.
        List<ResolveInfo> appList = pm.queryIntentActivities(shareIntent, 0);
        if (!appList.isEmpty()) {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
            boolean hasTargetChannel = false;
            for (ResolveInfo resInfo : appList) {
                Intent finalIntent = new Intent(Intent.ACTION_SEND);
                finalIntent.setType(shareIntent.getType());
                String packageName = resInfo.activityInfo.packageName;
                String componentName = getComponentName(resInfo);

                // Handlers whose component name contains a known channel key are left out, because
                // the channel list already offers them.
                if (!isKnownChannel(componentName)) {
                    // The first not known channel will be set to targetIntent.
                    if (!hasTargetChannel) {
                        hasTargetChannel = true;
                        // Restricts the chooser's main intent to the first unknown app; if every
                        // handler is a known channel, shareIntent stays unrestricted.
                        shareIntent.setPackage(packageName);
                    }

                    finalIntent.setPackage(packageName);
                    targetedShareIntents.add(finalIntent);

                    // Each extra entry is an explicit component intent carrying only EXTRA_TEXT,
                    // so picking one shares text without the image stream.
                    final Intent none = new Intent();
                    none.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    none.setAction(Intent.ACTION_SEND);
                    none.setType(shareIntent.getType());
                    none.putExtra(Intent.EXTRA_TEXT, url);
                    intentList.add(new LabeledIntent(none, packageName, resInfo.loadLabel(pm), resInfo.icon));
                }
            }

            LabeledIntent[] labeledIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
            Intent chooserIntent = Intent.createChooser(shareIntent, title);
            // 增加几个指定的分享方式
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, labeledIntents);
            ActivityLauncher.start(context, chooserIntent);
        }
        sInviteInProgress = false;
    }

    /**
     * 加载所有分享渠道。从resource文件中。
     */
    @SuppressLint("ResourceType")
    private static synchronized void loadChannelsFromResources(final @NonNull Context context) {
        // Runs only while the cache is empty; clearChannels forces the next call to read the
        // resources again.
        if (shareChannels != null && shareChannels.size() > 0) {
            return;
        }

        // Each entry of the order array is the id of another typed array, one channel row: 0 key,
        // 1 name, 2 type, 3 text, 4 enable flag, 5 optional icon.
        final TypedArray arrays = context.getResources().obtainTypedArray(
                R.array.invite_friends_channel_order);

        int size = arrays.length();
        for (int i = 0; i < size; i++) {
            int res = arrays.getResourceId(i, 0);

            final TypedArray channelArray = context.getResources().obtainTypedArray(res);

            int len = channelArray.length();
            // The condition reduces to len < 5, so a row needs at least five entries, including
            // the enable flag at index 4, before it is read.
            if (len < FOUR || len < FIVE) {
                channelArray.recycle();
                continue;
            }

            // Only a non-zero flag enables the channel; a missing value defaults to 0 and the row
            // is skipped.
            final boolean enable = channelArray.getInt(FOUR, 0) != 0;
            if (!enable) {
                channelArray.recycle();
                continue;
            }

            AppInfo item = new AppInfo();
            String key = channelArray.getString(0);
            // The key is recorded even if the channel later gets no icon, so isKnownChannel still
            // excludes its apps from the chooser.
            channelNames.add(key);
            item.setPackageName(key);
            item.setName(channelArray.getString(1));
            // The int is cast to byte, so values above 127 wrap; for example 300 becomes 44.
            item.setType((byte) channelArray.getInt(2, 0));
            item.setText(channelArray.getString(3));

            // The icon is read only when index 5 exists, i.e. length 6 or more.
            if (len >= SIX) {
                item.setIcon(ContextCompat.getDrawable(context, channelArray.getResourceId(FIVE, 0)));
            }
            shareChannels.add(item);
            channelArray.recycle();
        }
        arrays.recycle();

    }

    /**
     * Registered listeners receive every list produced by loadChannelsAsync until removed.
     */
    public static void addListener(ValueListener<List<AppInfo>> listener) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * Substring test: a key such as com.example.app matches the component
     * com.example.app.ShareActivity.
     */
    private static boolean isKnownChannel(@NonNull String componentName) {
        for (String channelName : channelNames) {
            if (componentName.contains(channelName)) {
                return true;
            }
        }
        return false;
    }

    public static void removeListener(ValueListener<List<AppInfo>> listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * 分享到telegram
     */
    public static void shareToTelegram(Activity context, Bitmap shareBitmap, String subject, String text) {
        // Restricts the send to TELEGRAM_PACKAGE with the same image-or-text fallback, then shows
        // a chooser titled with the activity title.
        final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND); // intent with action
        shareIntent.setPackage(TELEGRAM_PACKAGE);
        if (shareBitmap != null) {
            final String tempPath = MediaStore.Images.Media.insertImage(context.getContentResolver(), shareBitmap, null, null);
            if (!TextUtils.isEmpty(tempPath)) {
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse(tempPath));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/*");
            } else {
                shareIntent.setType("text/plain");    // set the type
            }
        } else {
            shareIntent.setType("text/plain");    // set the type
        }
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject); // The email subject
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text); // text and Content URI
        ActivityLauncher.start(context, Intent.createChooser(shareIntent, context.getTitle()));
    }

    /**
     * Appends the url after one space, e.g. "Join" and "abc" give "Join abc"; an empty or null url
     * returns the text unchanged.
     */
    private static String joinTextAndUrl(String text, String url) {
        if (TextUtils.isEmpty(url)) {
            return text;
        }
        return text + " " + url;
    }

    public static Uri getCreditImageUri(Context context, int resId) {
        Bitmap bm = null;
        OutputStream oStream = null;
        // Fixed file name in the public Pictures directory, written once; an existing file is
        // returned as is, whatever resId is passed.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/img_credit_share.png");
        if (!dir.exists()) {
            try {
                // decodeResource returns null for a resource it cannot decode, and the resulting
                // exception lands in the catch.
                bm = BitmapFactory.decodeResource(context.getResources(), resId);
                oStream = new FileOutputStream(dir);
                // The bitmap is compressed as JPEG at quality 100 into the .png-named file.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
                oStream.flush();
                bm.recycle();
            } catch (Exception e) {
                // the image could not be written
                dir.delete();
                // The partial file is deleted so the next call tries the write again, and null
                // tells the caller no image is available.
                return null;
            } finally {
                try {
                    if (oStream != null) {
                        oStream.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        return Uri.fromFile(dir);
    }

    private static String getComponentName(ResolveInfo resolveInfo) {
        // For an activity-alias, targetActivity names the real activity; otherwise the activity's
        // own name is used, so matching sees full class names.
        return resolveInfo.activityInfo.targetActivity == null ? resolveInfo.activityInfo.name :
                resolveInfo.activityInfo.targetActivity;
    }

    public static String buildChannelUrl(Context context, String channelKey, String extra, int credit) {
        // Credit reaches the link builder as a string only when positive; zero or negative passes
        // null.
        return InviteLinkUtils.buildLink(context, credit > 0 ? String.valueOf(credit) : null, channelKey, extra);
    }

    public static Uri getResourceUri(Context context, int resId) {
        return Uri.parse(ANDROID_RESOURCE_SCHEME + context.getPackageName() + PATH_SEPARATOR + resId);
    }

    public static void clearChannels() {
        // Empties only the cached channel list; the next load reads the resource rows again.
        shareChannels.clear();
    }

    /**
     * 提供了异步加载的方法
     */
    public static void loadChannelsAsync(@NonNull final Context context, final String originalUrl) {
        // Runs buildChannels on the IO pool and delivers its list, or null, to listeners on that
        // thread; the given context is held until the task finishes.
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                notifyListeners(buildChannels(context, originalUrl));
            }
        });

    }

    public static boolean hasFacebookApp(Context context) {
        // Probes plain ACTION_SEND handlers and reports true when any resolved component name
        // contains "com.facebook".
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        List<ResolveInfo> filtered = IntentLauncher.getResolveActivities(context, shareIntent, 0);

        for (ResolveInfo resolveInfo : filtered) {
            String componentName = getComponentName(resolveInfo);
            if (componentName.contains("com.facebook")) {
                return true;
            }
        }
        return false;
    }
}
