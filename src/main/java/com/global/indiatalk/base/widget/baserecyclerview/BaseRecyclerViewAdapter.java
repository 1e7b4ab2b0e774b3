/*
 * Base adapter that keeps its items in a list along with an inflater from the given context, and
 * getItemCount follows the list size. None of the list methods notify the RecyclerView, so
 * notifying is left to callers.
 */
package com.global.indiatalk.base.widget.baserecyclerview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<T> mData = new ArrayList<T>();

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public T getItem(int position) {
        if (mData == null) {
            return null;
        }
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < getItemCount() ? mData.get(position) : null;
    }

    public void addDataList(List<T> data) {
        if (data == null) {
            return;
        }
        mData.addAll(data);
    }

    public void clearDataList() {
        mData.clear();
    }

    public List<T> getDataList() {
        return mData;
    }

    public void setDataList(List<T> data) {
        if (data == null) {
            return;
        }
        // Keeps the caller's list itself, so later changes to that list show in the adapter, and
        // null is ignored.
        mData = data;
    }

    public void removeItem(int position) {
        // Throws for a position outside the list.
        mData.remove(position);
    }

    public int getItemPosition(T data) {
        // Returns -1 when the item is absent, and matching uses equals.
        return mData.indexOf(data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void onDestroy() {

    }
}
