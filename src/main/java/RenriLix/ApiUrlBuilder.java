package RenriLix;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.HttpUrl;

public class ApiUrlBuilder {

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public static String buildUrl(@NonNull String domain, @Nullable String path) {
        // An empty or null domain short-circuits to "" before the builder runs, so callers must
        // treat "" as "no URL".
        if (TextUtils.isEmpty(domain)) {
            return "";
        }
        // The domain may carry a port ("127.0.0.1:8443").
        return HttpUrl.get("https://" + domain + "/").newBuilder()
                .addPathSegment("v1")
                .addPathSegments(path == null ? "" : path)
                .build()
                .toString();
    }
}
