/*
 * Request body for liking a video, carrying only the video id under the Gson key vid.
 */
package com.global.indiatalk.shortvideo.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class VideoLikeRequest extends BaseRequest {
    @SerializedName("vid")
    public String videoId;
}
