/*
 * Adapts the shared static list VideoListHolder.videoItems to the pager: count and binding read it
 * directly, so every change to that list must be followed by a notify call, as VideoDetailActivity
 * does after appending a page.
 */
package com.global.indiatalk.shortvideo;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VideoDetailListAdapter extends RecyclerView.Adapter<VideoItemViewHolder.ViewHolder> {

    /**
     * Static, so each new adapter overwrites the start position for every reader.
     */
    public static int sFirstItemPosition;

    public VideoDetailListAdapter(int position) {
        sFirstItemPosition = position;
    }

    @Override
    public VideoItemViewHolder.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return VideoItemViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoItemViewHolder.ViewHolder holder, int position) {
        VideoItemViewHolder.bindItem(VideoListHolder.videoItems.get(position), holder, position);
    }


    @Override
    public int getItemCount() {
        return VideoListHolder.videoItems.size();
    }

}
