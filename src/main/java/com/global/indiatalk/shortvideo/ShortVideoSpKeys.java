/*
 * Two string constants for the short-video feature, shared through static access.
 */
package com.global.indiatalk.shortvideo;

public class ShortVideoSpKeys {
    public static final String SP_KEY_LAST_NEXT_TOKEN = "sp_key_short_video_videos_last_next_token";
    public static final String SP_KEY_DID_SEE_OPERATION_TIPS= "sp_key_short_video_videos_did_see_operation_tips";
}
