/*
 * One video entry from a list response, filled by Gson from the serialized keys and passed between
 * Android components as a Parcelable. The view and like counts are BigDecimal and go through the
 * parcel as Serializable values; the other fields are strings except the long duration.
 */
package com.global.indiatalk.shortvideo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class VideoItemDO implements Parcelable {
    @SerializedName("vid")
    public String videoId;       // 视频ID
    @SerializedName("vurl")
    public String videoUrl;       // 视频地址
    @SerializedName("plat")
    public String platform;       // 平台
    @SerializedName("tid")
    public String tagId;          // tag id
    @SerializedName("title")
    public String title;          // 标题
    @SerializedName("thumbnails")
    public String thumbnails;      // 封面图
    @SerializedName("view_count")
    public BigDecimal viewCount;    // 播放次数
    @SerializedName("like_count")
    public BigDecimal likeCount;    // 点赞次数
    /**
     * A primitive, so when the JSON omits it the field stays 0 rather than null.
     */
    @SerializedName("duration")
    public long duration;         // 视频时长

    /**
     * The Creator that Parcelable requires; createFromParcel delegates to the protected parcel
     * constructor.
     */
    public static final Creator<VideoItemDO> CREATOR = new Creator<VideoItemDO>() {
        @Override
        public VideoItemDO[] newArray(int size) {
            return new VideoItemDO[size];
        }

        @Override
        public VideoItemDO createFromParcel(Parcel parcel) {
            return new VideoItemDO(parcel);
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field in one method but not the other misaligns every later read.
     */
    protected VideoItemDO(Parcel parcel) {
        videoId = parcel.readString();
        videoUrl = parcel.readString();
        platform = parcel.readString();
        tagId = parcel.readString();
        title = parcel.readString();
        thumbnails = parcel.readString();
        // The cast holds because writeSerializable stored a BigDecimal or null, and a null count
        // comes back as null.
        viewCount = (BigDecimal) parcel.readSerializable();
        likeCount = (BigDecimal) parcel.readSerializable();
        duration = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(videoId);
        parcel.writeString(videoUrl);
        parcel.writeString(platform);
        parcel.writeString(tagId);
        parcel.writeString(title);
        parcel.writeString(thumbnails);
        parcel.writeSerializable(viewCount);
        parcel.writeSerializable(likeCount);
        parcel.writeLong(duration);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
