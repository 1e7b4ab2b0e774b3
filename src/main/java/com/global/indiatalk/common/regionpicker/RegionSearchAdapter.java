/*
 * Binds search results to rows that show each Country's flag, name and dial code with a "+"
 * prefix, and reports the Country of a tapped row to a single listener. The list is replaced as a
 * whole through setData.
 */
package com.global.indiatalk.common.regionpicker;

import CalreTia.Country;

import android.content.Context;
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

/**
 * it's a recyclerView's Adapter for Search result view.
 */
public class RegionSearchAdapter extends RecyclerView.Adapter {

  /**
   * Owned by the adapter: setData replaces its contents instead of keeping the caller's list.
   */
  private List<Country> mRegionList = new ArrayList<>();
  private Context mAPPContext;

  RegionSearchAdapter(@NonNull Context context) {
    mAPPContext = context;
  }

  private OnItemClickListener mOnItemClickListener = null;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
    RegionListItemViewHolder holder = (RegionListItemViewHolder) viewHolder;
    holder.mRegionName.setText(mRegionList.get(i).getCountryName());
    holder.mRegionISDCode.setText("+" + mRegionList.get(i).getDialCode());
    com.global.indiatalk.base.i18n.FlagLoader
        .loadFlag(mAPPContext, mRegionList.get(i).getCountryCode(), holder.mFlag);
    // The tag holds the bound Country, so a click reports the item last bound to this recycled
    // view rather than a position captured earlier.
    viewHolder.itemView.setTag(mRegionList.get(i));

    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener is read at click time, so a listener set after binding still receives taps.
        if (mOnItemClickListener != null) {
          mOnItemClickListener
              .onItemClick((Country) view.getTag());
        }
      }
    });
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.region_list_item, parent, false);
    return new RegionListItemViewHolder(view);
  }

  /**
   * Copies the references from items, so later changes to the caller's list do not show until the
   * next call; items must not be null, as addAll would throw. Every row is redrawn.
   */
  public void setData(List<Country> items) {
    mRegionList.clear();
    mRegionList.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * Returns the live internal list, not a copy.
   */
  public List<Country> getData() {
    return mRegionList;
  }

  @Override
  public int getItemCount() {
    return mRegionList.size();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  public class RegionListItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView mFlag;
    private TextView mRegionName;
    private TextView mRegionISDCode;

    public RegionListItemViewHolder(View itemView) {
      super(itemView);
      mFlag = (ImageView) itemView.findViewById(R.id.flag);
      mRegionName = (TextView) itemView.findViewById(R.id.region_name);
      mRegionISDCode = (TextView) itemView.findViewById(R.id.isd_code);
    }
  }

  public interface OnItemClickListener {

    void onItemClick(Country worldGentleman);
  }
}
