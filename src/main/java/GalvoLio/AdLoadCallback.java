/*
 * Receives one ad load result: context, ad object, extra string and error code.
 */
package GalvoLio;

import android.content.Context;

public interface AdLoadCallback {
    void onResult(Context context, com.telsavio.telsavio.ad.bean.AdObject ad, String extra, int errorCode);
}
