/*
 * Builds the right-hand part of the HomeActivity toolbar (credit text, coin icon and
 * purchase-history icon) and keeps the credit text in step with the activity-scoped view models.
 * attach() inflates the views and must run before observeCredit() or setPurchaseHistoryHidden(),
 * because both dereference views that only createToolbarRightView() assigns; called earlier they
 * throw a NullPointerException. observeCredit() sets the current credit, then registers LiveData
 * observers. The credit stream rewrites the text, and four status streams each rerun
 * refreshCreditState(), which cancels the credit notification whenever CreditTimerHub reports that
 * video is not ready.
 */
package com.global.indiatalk.ui.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.credit.CreditTimerHub;
import com.global.indiatalk.credit.mvvm.CreditStatusViewModel;
import com.global.indiatalk.credit.mvvm.CreditViewModel;
import com.global.indiatalk.home.HomeActivity;

public class CreditToolbarHelper {

    private HomeActivity           activity;
    private TextView               creditText;
    private CreditViewModel        creditViewModel;
    private CreditStatusViewModel  statusViewModel;
    /**
     * Picks which isVideoReady overload refreshCreditState() uses; left at its default of false,
     * the activity-taking overload is used.
     */
    private boolean                checkByStatus;
    private View                   rightView;
    private ImageView              purchaseHistoryView;
    private ImageView              coinView;

    public CreditToolbarHelper(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Either branch ends the same way: a not-ready answer cancels the credit notification through
     * the application context. The branches differ only in whether the activity is passed to
     * isVideoReady.
     */
    private void refreshCreditState() {
        if (checkByStatus) {
            if (!CreditTimerHub.getInstance().isVideoReady()) {
                SyroVex.NotificationHelper.cancelCreditNotification(activity.getApplicationContext());
            }

        } else {
            if (!CreditTimerHub.getInstance().isVideoReady(activity)) {
                SyroVex.NotificationHelper.cancelCreditNotification(activity.getApplicationContext());
            }
        }
    }

    /**
     * Inflated with a null parent and attachToRoot false, so the layout root's own layout params
     * are not applied here; the view is handed unattached to setToolbarRightView. The credit text
     * and the coin open the same credit layout, while the purchase-history icon gets no click
     * listener here and is only shown or hidden.
     */
    private View createToolbarRightView() {
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_toolbar_right, null, false);
        creditText = root.findViewById(R.id.tv_toolbar_credit);
        creditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.global.indiatalk.home.HomeHelper.showCreditLayout(activity);
            }
        });

        purchaseHistoryView = root.findViewById(R.id.iv_purchase_history);

        coinView = root.findViewById(R.id.iv_toolbar_credit_coin);
        coinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.global.indiatalk.home.HomeHelper.showCreditLayout(activity);
            }
        });

        return root;
    }

    /**
     * View models come from ViewModelProvider(activity), so they are the activity's shared
     * instances and are fetched once, then cached. Each call registers a fresh set of five
     * observers, so a second call would make every change set the text and refresh twice.
     */
    public void observeCredit() {
        if (creditViewModel == null) {
            creditViewModel = new ViewModelProvider(activity).get(CreditViewModel.class);
        }

        if (statusViewModel == null) {
            statusViewModel = new ViewModelProvider(activity).get(CreditStatusViewModel.class);
        }

        // Fills the text right away instead of leaving it empty until the LiveData delivers a
        // value.
        creditText.setText(com.global.indiatalk.credit.util.CreditDialogManager.getFormattedCredit());
        creditViewModel.getCreditInfoLiveData().observe(activity, new Observer<Long>() {
            @Override
            public void onChanged(Long credit) {
                creditText.setText(com.global.indiatalk.credit.util.CreditDialogManager.formatCredit(credit));
            }
        });

        // All four status observers ignore the Boolean they receive; any change on any stream just
        // triggers the same readiness check.
        statusViewModel.getPlayStatusLiveData().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshCreditState();
            }
        });

        statusViewModel.getCleanStatusLiveData().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshCreditState();
            }
        });

        statusViewModel.getFeedStatusLiveData().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshCreditState();
            }
        });

        statusViewModel.getVideoStatusLiveData().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshCreditState();
            }
        });

    }

    /**
     * Returns this so construction and attaching can be chained before observeCredit(). The title
     * is blanked so only the inflated right view carries content.
     */
    public CreditToolbarHelper attach() {
        activity.setToolbarRightView(createToolbarRightView());
        activity.initToolbarHeight(R.dimen.toolbar_height);
        activity.getToolbar().setTitle("");
        return this;
    }

    /**
     * GONE, not INVISIBLE, so the hidden icon also gives up its space in the toolbar row.
     */
    public void setPurchaseHistoryHidden(boolean hide) {
        if (hide) {
            purchaseHistoryView.setVisibility(View.GONE);
        } else {
            purchaseHistoryView.setVisibility(View.VISIBLE);
        }

    }

}
