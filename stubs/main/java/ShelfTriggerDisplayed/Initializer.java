// Stand-in for an SDK start-up call the splash screen makes (ShelfTriggerDisplayed.Initializer.init):
// the SDK is not identified and not served here, so starting it does nothing.
package ShelfTriggerDisplayed;

import android.content.Context;

public class Initializer {

    public static void init(Context context) {
    }
}
