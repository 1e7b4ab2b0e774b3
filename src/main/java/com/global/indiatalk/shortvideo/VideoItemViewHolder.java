package com.global.indiatalk.shortvideo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.databinding.LayoutVideoDetailListItemContentBinding;
import com.global.indiatalk.shortvideo.player.VideoPlayerView;
import com.global.indiatalk.shortvideo.response.VideoItemDO;

/**
 * The pages of the short-video pager: every fifth page is an ad page, the others show a video.
 */
public class VideoItemViewHolder {

    private static final int AD_PAGE_INTERVAL = 5;

    public static ViewHolder create(@NonNull ViewGroup parent) {
        return new ViewHolder(LayoutVideoDetailListItemContentBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false).getRoot());
    }

    /**
     * Positions 4, 9, 14 … are ad pages.
     */
    public static boolean isAdPosition(int position) {
        return (position + 1) % AD_PAGE_INTERVAL == 0;
    }

    /**
     * An ad page shows only the native ad container; a video page shows the video with its title
     * and view count. The player itself is bound when the page is selected.
     */
    public static void bindItem(VideoItemDO item, @NonNull ViewHolder holder, int position) {
        boolean ad = isAdPosition(position);
        holder.binding.videoFlNativeContainer.setVisibility(ad ? View.VISIBLE : View.GONE);
        holder.binding.videoContentContainer.setVisibility(ad ? View.GONE : View.VISIBLE);
        if (ad) {
            return;
        }
        holder.binding.tvVideoVideoTitle.setText(item.title);
        if (item.viewCount != null) {
            holder.binding.tvVideoViewCount.setText(VideoPlayHelper.formatCount(item.viewCount));
        } else {
            holder.binding.tvVideoViewCount.setText("");
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The native ad unit of the short-video ad pages.
         */
        public final String adUnitId = "YOUR_SHORT_VIDEO_NATIVE_AD_UNIT_ID";
        public final View rootView;
        public final VideoPlayerView videoPlayer;
        /**
         * The loading indicator, shown until the video starts playing.
         */
        public final View container;
        final LayoutVideoDetailListItemContentBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LayoutVideoDetailListItemContentBinding.bind(itemView);
            rootView = itemView;
            videoPlayer = binding.videoYoutubePlayerView;
            container = binding.videoProgressBar;
        }
    }
}
