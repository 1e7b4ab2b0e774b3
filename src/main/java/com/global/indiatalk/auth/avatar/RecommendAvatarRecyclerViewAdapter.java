/*
 * Binds a list of avatar image URLs to grid cells, loading each with Glide into the cell's image
 * view and reporting taps by position to one optional callback. The adapter keeps the list it was
 * given rather than a copy, so the caller's list is what getItemCount and binding see.
 */
package com.global.indiatalk.auth.avatar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.global.indiatalk.R;

import java.util.List;

public class RecommendAvatarRecyclerViewAdapter extends RecyclerView.Adapter<RecommendAvatarRecyclerViewAdapter.AvatarViewHolder> {

    private Context mContext;
    private List<String> mAvatarList;
    private OnAvatarClickListener mCallback;

    public interface OnAvatarClickListener {
        void onAvatarClick(int position);
    }

    public RecommendAvatarRecyclerViewAdapter(Context context, List<String> dataSource) {
        mContext = context;
        mAvatarList = dataSource;
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_avatar, parent, false);
        return new AvatarViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, final int position) {
        // The error icon serves as both placeholder and failure image, so a cell shows it while
        // loading and if the URL fails.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_avatar_error)
                .placeholder(R.mipmap.ic_avatar_error);

        com.bumptech.glide.Glide.with(mContext).load(mAvatarList.get(position))
                .apply(requestOptions).into(holder.imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback set, taps are ignored.
                if (mCallback != null) {
                    // Reports the position captured at bind time.
                    mCallback.onAvatarClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mAvatarList.size();
    }

    public void setOnAvatarClickCallback(OnAvatarClickListener onAvatarClickCallback) {
        this.mCallback = onAvatarClickCallback;
    }

    class AvatarViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        AvatarViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per inflated cell and reused on every rebind.
            imageView = (ImageView) itemView.findViewById(R.id.avatar_item_imageView);
        }
    }
}
