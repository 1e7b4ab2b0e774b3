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
        return new HttpUrl.Builder()
                .scheme("https")
                .host(domain)
                .addPathSegment("v1")
                .addPathSegments(path == null ? "" : path)
                .build()
                .toString();
    }
}
