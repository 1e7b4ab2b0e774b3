/*
 * Shows a list of board entries as list rows, inflating item_prize for each position and putting
 * the entry's msg in tv_prize and its name in tv_name.
 */
package com.global.indiatalk.turntable.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.global.indiatalk.R;
import com.global.indiatalk.turntable.bean.BottomBean;

import java.util.List;

public class PrizeAdapter extends BaseAdapter {

    private final List<BottomBean.BoardListBean> mData;

    public PrizeAdapter(List<BottomBean.BoardListBean> list) {
        this.mData = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView never reads it.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        // Entries can't be read back through the adapter: getItem is null and getItemId is 0 for
        // every position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BottomBean.BoardListBean item = mData.get(i);
        // A fresh row is inflated on every call, and the recycled view passed in is overwritten.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_prize, viewGroup, false);
        TextView tvPrize = (TextView) view.findViewById(R.id.tv_prize);
        tvPrize.setText(item.getMsg());
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(item.getName());
        return view;
    }


}
