package UseUnsavedTruncation;

import com.google.gson.annotations.SerializedName;

/**
 * Server-side first open of this device | 服务端记录的首次打开.
 */
public class FirstOpenResponse {

    /**
     * Time of the first open the server recorded, in milliseconds.
     */
    @SerializedName("first_open_time")
    private long EtherLegiblePrediction;

    public long getFirstOpenTime() {
        return EtherLegiblePrediction;
    }
}
