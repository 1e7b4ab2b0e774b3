// Stand-in for Facebook Audience Network SDK (com.facebook.android:audience-network-sdk): not served by the Maven registry here; plain local placeholder, no network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** SDK initialisation; initialize() succeeds at once and reports on the main looper. */
public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder() {
            private InitListener listener;

            @Override
            public InitSettingsBuilder withInitListener(InitListener initListener) {
                listener = initListener;
                return this;
            }

            @Override
            public void initialize() {
                // In this stub, initialize() sets the flag and always reports success with a fixed
                // message, unlike the Audience Network SDK, which does real setup first and can
                // report failure.
                initialized = true;
                final InitListener l = listener;
                if (l == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        l.onInitialized(new InitResult() {
                            @Override
                            public boolean isSuccess() {
                                return true;
                            }

                            @Override
                            public String getMessage() {
                                return "Initialized (local stand-in)";
                            }
                        });
                    }
                });
            }
        };
    }

    public interface InitSettingsBuilder {
        InitSettingsBuilder withInitListener(InitListener initListener);

        void initialize();
    }

    public interface InitListener {
        void onInitialized(InitResult initResult);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }
}
