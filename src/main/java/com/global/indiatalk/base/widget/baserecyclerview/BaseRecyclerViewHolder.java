/*
 * ViewHolder that also keeps the parent ViewGroup passed at creation in the public field mParent.
 */
package com.global.indiatalk.base.widget.baserecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup mParent;

    public BaseRecyclerViewHolder(View itemView, ViewGroup parent) {
        super(itemView);
        mParent = parent;
    }

}
