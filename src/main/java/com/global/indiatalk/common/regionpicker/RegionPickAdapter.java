/*
 * Backs a RecyclerView that shows regions in two headed sections. Positions 0 and
 * mRecommendRegionSize - 1 render as title rows; every other position renders a flag, the country
 * name and "+" plus the dial code. The list given to setData sets the item count, so it must also
 * have entries at the two title positions. Call setRecommendRegionSize first so that view types
 * line up. A tapped row passes the Country stored in its view tag to the listener. setHighliht
 * moves the highlight colour among rows below the second title.
 */
package com.global.indiatalk.common.regionpicker;

import CalreTia.Country;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import global.freecall.common.R;

import java.util.ArrayList;
import java.util.List;

public class RegionPickAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private List<Country> mRegionList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    private boolean mScroll = false;
    /**
     * Index of the second title plus one. For example, 4 puts titles at 0 and 3, hot regions at 1
     * and 2, and all regions from 4 on.
     */
    private int mRecommendRegionSize;
    /**
     * Used for colours, strings and flag loading on every bind.
     */
    private Context mAPPContext;
    /**
     * Starts at 0, which is a title position, so no row in the second section is highlighted until
     * setHighliht is called.
     */
    private int mSelectedPosition;

    public interface OnItemClickListener {
        void onItemClick(Country region);
    }

    RegionPickAdapter(@NonNull Context context) {
        mAPPContext = context;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof RegionListItemViewHolder) {
            // List entries at title positions are never read, so those slots can hold anything.
            Country region = mRegionList.get(position);
            // A null entry skips binding, so a recycled row keeps the text, colours and click
            // listener it showed before.
            if (region == null) {
                return;
            }
            RegionListItemViewHolder regionListItemViewHolder = (RegionListItemViewHolder) holder;
            regionListItemViewHolder.mRegionName.setText(region.getCountryName());
            regionListItemViewHolder.mRegionISDCode.setText("+" + region.getDialCode());

            Resources res = mAPPContext.getResources();
            // Position 1, the first hot region, is always highlighted; in the second section, only
            // the selected position is. With a size of 4 and a selected position of 6, rows 1 and
            // 6 are highlighted. Both branches set colours because recycled views keep the colours
            // they had.
            if (position == 1 || (position > mRecommendRegionSize - 1 && mSelectedPosition == position)) {
                regionListItemViewHolder.mRegionName.setTextColor(res.getColor(R.color.color_FCA12B));
                regionListItemViewHolder.mRegionISDCode.setTextColor(res.getColor(R.color.color_FCA12B));
            } else {
                regionListItemViewHolder.mRegionName.setTextColor(res.getColor(R.color.color_433621));
                regionListItemViewHolder.mRegionISDCode.setTextColor(res.getColor(R.color.color_433621));
            }

            com.global.indiatalk.base.i18n.FlagLoader.loadFlag(mAPPContext,
                    region.getCountryCode(), regionListItemViewHolder.mFlag);
            // The click handler reads the Country back from this tag at click time, so it follows
            // whatever the view is currently bound to.
            holder.itemView.setTag(region);
            setListener(holder, position);
        } else {
            // The first title hides its divider line; the second shows one to separate it from the
            // hot regions above.
            if (position == 0) {
                final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.mLine.setVisibility(View.GONE);
                titleViewHolder.mTitle.setText(mAPPContext.getString(R.string.region_picker_hot_region));
            } else {
                final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.mLine.setVisibility(View.VISIBLE);
                titleViewHolder.mTitle.setText(mAPPContext.getString(R.string.region_picker_all_region));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.region_list_item, parent, false);
            return new RegionListItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.region_title, parent, false);
            return new TitleViewHolder(view);
        }
    }

    public void setData(List<Country> setData) {
        // Copies the elements, so later changes to the caller's list are not seen here. A null
        // argument makes addAll throw.
        mRegionList.clear();
        mRegionList.addAll(setData);
        notifyDataSetChanged();
    }

    /**
     * Refreshes both the previously selected row and the new one.
     */
    public void setHighliht(int pos) {
        int oldPos = mSelectedPosition;
        mSelectedPosition = pos;
        // When the same position is chosen again, only one refresh is issued. For example, moving
        // from 5 to 7 rebinds rows 5 and 7.
        if (oldPos != pos) {
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(pos);
    }

    private void setListener(final RecyclerView.ViewHolder holder, final int position) {
        // A fresh listener is attached on every bind, replacing the previous one on the recycled
        // view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Country) v.getTag());
                }
            }
        });
    }

    public List<Country> getData() {
        // Returns the adapter's own list rather than a copy, so edits made through it show only
        // after a notify call.
        return mRegionList;
    }

    @Override
    public int getItemCount() {
        return mRegionList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a size of 4, positions 0 and 3 are titles. A size of 0 or 1 leaves only position 0
        // as a title.
        if (position == 0 || position == mRecommendRegionSize - 1) {
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setRecommendRegionSize(int recommendRegionSize) {
        // Does not notify the adapter, so call it before setData or the view types of rows already
        // drawn stay stale.
        this.mRecommendRegionSize = recommendRegionSize;
    }

    /**
     * Holds the section heading text and the divider line above it.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private View mLine;

        TitleViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.region_title);
            mLine = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Holds the flag, name and dial-code views of one region row.
     */
    public class RegionListItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mFlag;
        private TextView mRegionName;
        private TextView mRegionISDCode;

        RegionListItemViewHolder(View itemView) {
            super(itemView);
            mFlag = (ImageView) itemView.findViewById(R.id.flag);
            mRegionName = (TextView) itemView.findViewById(R.id.region_name);
            mRegionISDCode = (TextView) itemView.findViewById(R.id.isd_code);
        }
    }
}
