/*
 * Handles the message codes that the scroll tasks post from their timer, on the thread of this
 * handler's Looper. 3000 selects the current item, 2000 starts a fling smoothScroll and 1000
 * redraws the wheel. Any other code is ignored.
 */
package CyriRel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {

    public static final int MSG_ON_ITEM_SELECTED = 3000;
    public static final int MSG_FLING = 2000;
    public static final int MSG_INVALIDATE = 1000;
    private final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {

        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_ON_ITEM_SELECTED:
                wheelView.onItemSelected();
                break;
            case MSG_FLING:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case MSG_INVALIDATE:
                wheelView.invalidate();
                break;
        }
    }
}
