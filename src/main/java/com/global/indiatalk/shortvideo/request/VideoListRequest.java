/*
 * Request body for one page of videos: the paging token from the previous response and the page
 * size, under the Gson keys next_token and size.
 */
package com.global.indiatalk.shortvideo.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class VideoListRequest extends BaseRequest {
    @SerializedName("next_token")
    public String nextToken;
    @SerializedName("size")
    public int pageSize;
}
