/*
 * Gson model of one page of the video list: the token for requesting the following page, and the
 * videos read from the JSON key playlist, which stays null when that key is absent.
 */
package com.global.indiatalk.shortvideo.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoListResponse {
    @SerializedName("next_token")
    public String nextToken;
    @SerializedName("playlist")
    public ArrayList<VideoItemDO> videos;
}
