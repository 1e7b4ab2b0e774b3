/*
 * Static helpers for short-video calls: liking a video and fetching paged video lists, each sent
 * through NetworkRequestManager as an encrypted request to a URL built from the API host and a
 * path. fetchNextPage reads a stored paging token from YoloCache and hands it to fetchVideoList;
 * the code here only reads that token and never writes it.
 */
package com.global.indiatalk.shortvideo.request;

import RenriLix.ApiUrlBuilder;
import TorveRio.ApiConstants;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.global.indiatalk.common.server.BaseResponse;
import com.global.indiatalk.shortvideo.response.VideoListResponse;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.OnTaskCompleteListener;

public class VideoApi {
    /**
     * Videos asked for per page, sent as the request's size field.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Fire-and-forget: it returns silently on a null context or an empty id, and its empty
     * completion listener discards the server result, including failures.
     */
    public static void likeVideo(Context context, String videoId){
        if (null == context || TextUtils.isEmpty(videoId)){
            return;
        }
        VideoLikeRequest request = new VideoLikeRequest();
        request.videoId = videoId;
        NetworkRequestManager.getInstance().requestEncrypted(
                ApiUrlBuilder.buildUrl(ApiConstants.API_HOST
                        , "video/like"),
                request, BaseResponse.class ,new OnTaskCompleteListener<BaseResponse>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<BaseResponse> result) {
                    }
                });
    }

    /**
     * The context is only checked for null and not passed on, while a null nextToken is sent as
     * is.
     */
    public static void fetchVideoList(Context context, String nextToken,
                                OnTaskCompleteListener<VideoListResponse> listener){
        if (null == context){
            return;
        }
        VideoListRequest request = new VideoListRequest();
        request.nextToken = nextToken;
        request.pageSize = PAGE_SIZE;
        NetworkRequestManager.getInstance().requestEncrypted(
                ApiUrlBuilder.buildUrl(ApiConstants.API_HOST
                        , "video/list"),
                request, VideoListResponse.class ,listener);
    }

    /**
     * When no token has been cached, the default empty string is sent as the token.
     */
    public static void fetchNextPage(Context context, OnTaskCompleteListener<VideoListResponse> listener){
        String lastNextToken = YoloCache.getString(
                "sp_key_short_video_videos_last_next_token", "");
        fetchVideoList(context, lastNextToken, listener);
    }

}
