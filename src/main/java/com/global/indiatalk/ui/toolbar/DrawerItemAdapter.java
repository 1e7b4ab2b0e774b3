/*
 * Feeds the drawer's RecyclerView from a list of DrawerItemIds values. Each bound row stores its
 * id as the view's tag. initItemView maps that id to an icon and a label, and onClickItem reads
 * the tag back to open the matching screen. An id matching no case leaves the row's icon and text
 * as they were, which for a recycled row means the previous entry's content. The short-video entry
 * first fetches a page of videos asynchronously and opens the player only if that fetch returns a
 * response.
 */
package com.global.indiatalk.ui.toolbar;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.IndiaTalkApplication;
import com.global.indiatalk.R;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.base.widget.RatingGuideToast;
import com.global.indiatalk.game.GameActivity;
import com.global.indiatalk.invite.PromoCodeActivity;
import com.global.indiatalk.shortvideo.ShortVideoSpKeys;
import com.global.indiatalk.shortvideo.VideoDetailActivity;
import com.global.indiatalk.shortvideo.VideoListHolder;
import com.global.indiatalk.shortvideo.request.VideoApi;
import com.global.indiatalk.shortvideo.response.VideoListResponse;
import com.global.indiatalk.supplement.AboutActivity;
import com.global.indiatalk.supplement.FeedbackActivity;
import com.global.indiatalk.supplement.SettingsActivity;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.task.BaseTaskResult;

import java.util.ArrayList;
import java.util.List;

public class DrawerItemAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: setData copies into it, while getData hands out this same list, so
     * changes made through it skip any notify call.
     */
    private List<Integer> mShowDrawerItemList = new ArrayList<>();
    /**
     * Holds the context given to the constructor; it is used only to resolve label strings.
     */
    private Context mAPPContext;

    DrawerItemAdapter(@NonNull Context context) {
        this.mAPPContext = context;
    }

    private void initItemView(Context mAPPContext, int mDrawerItem, ImageView img_drawer_item, TextView tvDrawerText) {


        switch (mDrawerItem) {
            case DrawerItemIds.ITEM_ABOUT:
                img_drawer_item.setImageResource(R.mipmap.india_ic_sidebar_about);
                tvDrawerText.setText(mAPPContext.getResources().getString(R.string.drawer_about));
                break;
            case DrawerItemIds.ITEM_CALL_RATE:
                img_drawer_item.setImageResource(R.mipmap.india_ic_sidebar_rates);
                tvDrawerText.setText(mAPPContext.getResources().getString(R.string.drawer_call_rate));
                break;
            case DrawerItemIds.ITEM_FEEDBACK:
                img_drawer_item.setImageResource(R.mipmap.india_ic_sidebar_feedback);
                tvDrawerText.setText(mAPPContext.getResources().getString(R.string.drawer_feedback));
                break;
            case DrawerItemIds.ITEM_SETTINGS:
                img_drawer_item.setImageResource(R.mipmap.india_ic_sidebar_settings);
                tvDrawerText.setText(mAPPContext.getResources().getString(R.string.drawer_settings));
                break;
            case DrawerItemIds.ITEM_RATE:
                img_drawer_item.setImageResource(R.mipmap.india_ic_sidebar_rate);
                tvDrawerText.setText(mAPPContext.getResources().getString(R.string.drawer_rate_us));
                break;
            case DrawerItemIds.ITEM_SHORT_VIDEO:
                img_drawer_item.setImageResource(R.drawable.ph_drawer_short_video);
                tvDrawerText.setText(mAPPContext.getResources().getString(R.string.drawer_short_video));
                break;
            case DrawerItemIds.ITEM_GAME:
                img_drawer_item.setImageResource(R.drawable.ph_drawer_game);
                tvDrawerText.setText(mAPPContext.getResources().getString(R.string.drawer_game));
                break;
            case DrawerItemIds.ITEM_PROMO_CODE:
                img_drawer_item.setImageResource(R.drawable.ph_drawer_promo_code);
                tvDrawerText.setText(mAPPContext.getResources().getString(R.string.drawer_promo_code));
                break;

        }

    }

    private void onClickItem(View v) {

        // The tag is set in onBindViewHolder; unboxing it in the switch throws a
        // NullPointerException for a view that was never bound here.
        Integer itemId = (Integer) v.getTag();

        switch (itemId) {
            case DrawerItemIds.ITEM_ABOUT:
                AboutActivity.openAbout(v.getContext());
                break;
            case DrawerItemIds.ITEM_CALL_RATE:
                ZenriNia.CallRateHelper.openCallRates(v.getContext());
                break;
            case DrawerItemIds.ITEM_FEEDBACK:
                FeedbackActivity.open(v.getContext());
                break;
            case DrawerItemIds.ITEM_SETTINGS:
                SettingsActivity.open(v.getContext());
                break;
            case DrawerItemIds.ITEM_RATE:
                // Only when the rating guide returns true does it set the application's static
                // ignoreShowAD flag.
                if (RatingGuideToast.go(v.getContext(), "com.global.free.india.talk")) {
                    IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = true;
                }
                break;
            case DrawerItemIds.ITEM_SHORT_VIDEO:
                openShortVideos(v.getContext());
                break;
            case DrawerItemIds.ITEM_GAME:
                ActivityLauncher.start(v.getContext(), new Intent(v.getContext(), GameActivity.class));
                break;
            case DrawerItemIds.ITEM_PROMO_CODE:
                PromoCodeActivity.open(v.getContext());
                break;
        }
    }

    /**
     * VideoDetailActivity reads VideoListHolder when it is created, so the next page is fetched and
     * added to the holder first, as the activity itself does at the end of its list. A failed call or
     * a missing answer opens nothing.
     */
    private void openShortVideos(final Context context) {
        VideoApi.fetchNextPage(context, new com.bribeza.base.task.OnTaskCompleteListener<VideoListResponse>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<VideoListResponse> result) {
                // A false EtherLegiblePrediction() or a null response returns quietly, so the tap
                // has no visible effect.
                if (!result.EtherLegiblePrediction()) {
                    return;
                }
                VideoListResponse response = result.FocusHyphenDissenting();
                if (response == null) {
                    return;
                }
                // The new token goes both to the cache under SP_KEY_LAST_NEXT_TOKEN and to the
                // static holder, and the videos are appended before the activity is opened.
                YoloCache.put(ShortVideoSpKeys.SP_KEY_LAST_NEXT_TOKEN, response.nextToken);
                VideoListHolder.nextPageToken = response.nextToken;
                VideoListHolder.addVideoItems(response.videos);
                VideoDetailActivity.openShortVideoActivity(context);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set on every bind, since a recycled row must carry the id of its new position, not its
        // old one.
        holder.itemView.setTag(mShowDrawerItemList.get(position));
        initItemView(mAPPContext, mShowDrawerItemList.get(position), ((ItemViewHolder) holder).mImgDrawerItem, ((ItemViewHolder) holder).mTvDrawerText);
        // A new listener per bind replaces the previous one; it resolves the item from the tag at
        // click time, not from position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem(view);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer, parent, false);
        return new ItemViewHolder(root);
    }

    /**
     * Clear then addAll: passing the list returned by getData() would empty it before copying,
     * leaving no items. notifyDataSetChanged redraws every row.
     */
    public void setData(List<Integer> data) {
        mShowDrawerItemList.clear();
        mShowDrawerItemList.addAll(data);
        notifyDataSetChanged();
    }

    public List<Integer> getData() {
        return mShowDrawerItemList;
    }

    @Override
    public int getItemCount() {
        return mShowDrawerItemList.size();
    }

    /**
     * Looks up the icon and label views once per inflated row so binds don't repeat findViewById.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImgDrawerItem;
        private TextView  mTvDrawerText;

        ItemViewHolder(View itemView) {
            super(itemView);
            mImgDrawerItem = itemView.findViewById(R.id.icon_drawer_item_imageView);
            mTvDrawerText = itemView.findViewById(R.id.text_drawer_item_textView);
        }
    }
}
