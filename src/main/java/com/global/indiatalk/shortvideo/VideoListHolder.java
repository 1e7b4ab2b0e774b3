/*
 * Keeps the short-video list, page token and position in static fields shared across the process.
 * setVideos replaces the list reference itself, while addVideoItems appends into whatever list is
 * current. Both ignore null or empty input.
 */
package com.global.indiatalk.shortvideo;

import com.global.indiatalk.shortvideo.response.VideoItemDO;

import java.util.ArrayList;
import java.util.List;

public class VideoListHolder {
    public static List< VideoItemDO > videoItems = new ArrayList<>();
    public static String nextPageToken;
    public static int currentPosition;

    public static void setVideos(List< VideoItemDO > paramList) {
        if (paramList != null && paramList.size() > 0) {
            // No copy is made, so later appends also change the caller's list.
            videoItems = paramList;
        }
    }

    public static void addVideoItems(List< VideoItemDO > paramList) {
        if (paramList != null && paramList.size() > 0) {
            videoItems.addAll(paramList);
        }
    }
}
