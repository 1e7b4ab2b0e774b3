/*
 * Opens the authentication screen, and after registration shows the reward dialog only when
 * CreditManager reports both the reward flag and a non-zero credit.
 */
package CalleLor;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.global.indiatalk.auth.AuthActivity;
import com.global.indiatalk.auth.RegisterSuccessFragment;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.common.credit.CreditManager;

public class AuthNavigator {

    public static void launchAuthActivity(@NonNull Context context) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra("fragment", 0);
        ActivityLauncher.start(context, intent);
    }

    /**
     * Returns true only once the dialog is shown; with the reward flag set but credit 0, this
     * returns false and shows nothing.
     */
    public static boolean showSuccessIfEligible(@NonNull FragmentManager fragmentManager) {
        if (!CreditManager.getInstance().shouldShowRegisterReward()) {
            return false;
        }
        if (CreditManager.getInstance().getCredit() == 0) {
            return false;
        }
        new RegisterSuccessFragment().showNow(fragmentManager, "success");
        return true;
    }
}
