/*
 * Shows a full-screen confirmation dialog for deleting the account, with at most one instance held
 * in a static companion field that showDeleteDialog fills and dismissDeleteDialog clears. Cancel
 * closes the dialog. Delete swaps the button label for a spinning loader and asks AuthPresenter to
 * delete the account. When the callback arrives the loader stops whatever the outcome, and only a
 * successful result shows a toast and then closes the dialog and signs out. Views are bound in
 * initView and used by the click handlers set in initOther, so binding has to happen first.
 */
package com.global.indiatalk.auth

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity

import com.global.indiatalk.R
import com.global.indiatalk.base.util.MainHandler
import com.global.indiatalk.base.widget.dialog.base.CommonBaseAnimationDialog
import com.global.indiatalk.common.auth.AuthManager as AuthPresenter
import com.global.indiatalk.common.ui.widget.ToastHelper as ToastUtil
import com.bribeza.base.app.BaseApplication

/**
 * 删除账户的弹框
 */
class DeleteAccountConfirmDialog(val activity: FragmentActivity?) :
    CommonBaseAnimationDialog(activity) {

    private lateinit var mFlDeleteBt: FrameLayout
    private lateinit var mTvCancerBt: TextView

    /**
     * startLoadingAnim hides this label and shows the loader below; stopLoadingAnim reverses that,
     * so the two take turns in the button.
     */
    private lateinit var mTvDelete: TextView
    private lateinit var mIvLoading: ImageView

    @LayoutRes
    override fun getResLayoutId(): Int {
        return R.layout.dialog_delete_account
    }

    override fun getRootView(): View {
        // The !! makes this throw if the layout lacks the id; the returned view is also the target
        // of the scale-in animation started in onCreate.
        return findViewById<View>(R.id.cl_dialog_delete_account)!!
    }

    override fun initView() {
        // Each lookup uses !!, so a missing id fails here; these lateinit fields must be set
        // before initOther attaches listeners, or reading them throws.
        mFlDeleteBt = findViewById<FrameLayout>(R.id.fl_delete_bt)!!
        mTvCancerBt = findViewById<TextView>(R.id.tv_cancel_bt)!!
        mTvDelete = findViewById<TextView>(R.id.tv_delete)!!
        mIvLoading = findViewById<ImageView>(R.id.iv_loading)!!
    }

    /**
     * @desc：开始loading旋转动画
     */
    private fun startLoadingAnim() {
        val rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rotate)
        // A linear interpolator keeps the spin at a constant speed instead of easing in and out.
        rotateAnim.interpolator = LinearInterpolator()
        mTvDelete.visibility = View.GONE
        mIvLoading.visibility = View.VISIBLE
        mIvLoading.startAnimation(rotateAnim)
    }

    /**
     * @desc：停止loading旋转动画
     */
    private fun stopLoadingAnim() {
        // Clearing the animation first stops the rotation, so the loader does not keep spinning
        // while hidden.
        mIvLoading.clearAnimation()
        mTvDelete.visibility = View.VISIBLE
        mIvLoading.visibility = View.GONE
    }


    override fun initOther() {
        //取消事件逻辑
        this.mTvCancerBt.setOnClickListener {
            dismissDialog()
        }
        //删除事件逻辑
        this.mFlDeleteBt.setOnClickListener {
            startLoadingAnim()
            // The callback runs on both success and failure; the loader is stopped either way so
            // the button shows its label again, and a failed delete leaves the dialog open.
            AuthPresenter.getInstance().deleteAccount {
                stopLoadingAnim()
                if (it.EtherLegiblePrediction()) {
                    //删除账号成功
                    ToastUtil.showLongToastRes(
                        BaseApplication.RenriLix.PriceCoursePremature(),
                        true,
                        R.string.activity_edit_profile_delete_account_succeeded
                    )
                    // The dialog closes and signOut runs 2000 ms after the success
                    // toast appears.
                    MainHandler.get()
                        .postDelayed({
                            dismissDialog()
                            AuthPresenter.getInstance().signOut()
                        }, 2000)
                }
            }
        }

    }


    companion object {

        /**
         * The static field keeps the shown dialog, and through it the activity, alive until
         * dismissDialog sets it back to null.
         */
        @SuppressLint("StaticFieldLeak")
        private var mDeleteAccountDialog: DeleteAccountConfirmDialog? = null

        @JvmStatic
        fun showDeleteDialog(activity: FragmentActivity?) {
            showDialog(activity)
        }

        @JvmStatic
        private fun showDialog(activity: FragmentActivity?) {
            // A call while a dialog is already held is ignored, so repeated requests cannot stack
            // dialogs.
            if (mDeleteAccountDialog != null) {
                return
            }
            mDeleteAccountDialog = DeleteAccountConfirmDialog(activity)
            mDeleteAccountDialog!!.show()
        }

        @JvmStatic
        fun dismissDeleteDialog() {
            dismissDialog()
        }

        @JvmStatic
        private fun dismissDialog() {
            if (mDeleteAccountDialog == null) {
                return
            }
            mDeleteAccountDialog!!.dismiss()
            // Clearing the field after dismiss lets the next showDeleteDialog create a fresh
            // dialog.
            mDeleteAccountDialog = null
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //play the scale-in animation when the dialog is shown
        setOnShowListener {
            getRootView().startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.scale_center_in
                )
            )
        }
    }

    override fun show() {
        super.show()
        // Window settings run after super.show, once the window exists; they make it fill the
        // screen with a dimmed background and no decor padding.
        window?.run {
            attributes.gravity = Gravity.CENTER
            attributes.width = LinearLayout.LayoutParams.MATCH_PARENT
            attributes.height = LinearLayout.LayoutParams.MATCH_PARENT
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawableResource(R.color.color_black_70)
            // Reassigning attributes calls setAttributes, which is what applies the changed
            // gravity and size to the window.
            attributes = attributes
        }

    }
}
