/*
 * Static helpers for the confirm dialog: they open the system VPN settings screen, advance a
 * ViewFlipper with a sliding animation, and report whether a VPN problem was found.
 */
package com.global.indiatalk.call.confirm;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.global.indiatalk.R;
import com.global.indiatalk.base.util.ActivityLauncher;

public class VpnHelper {

    /**
     * Any Throwable from building or launching the intent is printed and swallowed, so the calling
     * click handler carries on.
     */
    public static void openVpnSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.net.vpn.SETTINGS");
            ActivityLauncher.start(context, intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void showNextWithAnimation(ViewFlipper viewFlipper) {
        Animation inAnim = AnimationUtils.loadAnimation(viewFlipper.getContext(), R.anim.anim_from_right_in);
        Animation outAnim = AnimationUtils.loadAnimation(viewFlipper.getContext(), R.anim.anim_from_left_out);
        // Both durations are set to 300 ms whatever the animation resources say. The animations
        // stay installed on the flipper, so later showNext calls on it animate too.
        inAnim.setDuration(300);
        outAnim.setDuration(300);
        viewFlipper.setInAnimation(inAnim);
        viewFlipper.setOutAnimation(outAnim);
        viewFlipper.showNext();
    }



    public static boolean hasVpnError() {
        return false;

    }

}
