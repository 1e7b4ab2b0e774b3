package ZenriNia;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Window style of the card dialogs: the layout draws its own card, so the window background is
 * made transparent.
 */
public class DialogWindows {

    public static void makeBackgroundTransparent(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
