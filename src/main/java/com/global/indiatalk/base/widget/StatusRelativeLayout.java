/*
 * Layout that keeps its first XML child as the content view and switches between that child and
 * one of three inflated overlays for the loading, error and empty states. onFinishInflate builds
 * the overlays and captures the content child, so showStatus works only on a layout inflated from
 * XML with at least one child. showStatus reads the status and message of a TellaRia.Resource and
 * leaves at most one overlay attached.
 */
package com.global.indiatalk.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.indiatalk.base.server.NetStatus;

import global.freecall.base.R;

public class StatusRelativeLayout extends RelativeLayout {

    interface OnErrorClickListener {
        void onErrorClick();
    }

    private LayoutInflater inflater;

    private View loadingView;
    private View errorView;
    private View emptyView;
    private View successView;

    private OnErrorClickListener listener;

    public StatusRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflater = LayoutInflater.from(getContext());
        // attachToRoot false uses this layout only for the overlay's layout params; showStatus
        // adds the views later.
        loadingView = inflater.inflate(R.layout.view_network_loading, this, false);
        errorView = inflater.inflate(R.layout.view_network_error, this, false);
        emptyView = inflater.inflate(R.layout.view_network_empty, this, false);

        successView = getChildAt(0);
    }

    public void showStatus(TellaRia.Resource state) {
        if (state == null) {
            return;
        }

        // The content is hidden first, so a status outside the four handled values leaves it
        // hidden and the overlays unchanged.
        successView.setVisibility(GONE);
        if (state.getStatus() == NetStatus.LOADING) {
            ((TextView)loadingView.findViewById(R.id.tv_msg)).setText(state.getMessage());
            removeView(errorView);
            removeView(emptyView);
            removeView(loadingView);
            // Removing every overlay first, which does nothing for one not attached, keeps a
            // single copy; adding at the end draws it above the content.
            addView(loadingView, getChildCount());
        } else if (state.getStatus() == NetStatus.SUCCESS) {
            removeView(loadingView);
            removeView(errorView);
            removeView(emptyView);
            successView.setVisibility(VISIBLE);
        } else if (state.getStatus() == NetStatus.ERROR) {
            ((TextView)errorView.findViewById(R.id.tv_msg)).setText(state.getMessage());
            removeView(loadingView);
            removeView(emptyView);
            removeView(errorView);
            addView(errorView, getChildCount());
        } else if (state.getStatus() == NetStatus.EMPTY) {
            ((TextView)emptyView.findViewById(R.id.tv_msg)).setText(state.getMessage());
            removeView(loadingView);
            removeView(errorView);
            removeView(emptyView);
            addView(emptyView, getChildCount());

        }
    }

    public StatusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    void setOnErrorClickListener(OnErrorClickListener listener) {
        this.listener = listener;
    }
}
