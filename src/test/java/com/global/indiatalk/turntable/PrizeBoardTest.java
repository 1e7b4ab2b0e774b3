/*
 * Parses a fixed two-entry board_list body with Gson into BottomBean, hands the list to
 * PrizeAdapter, and inflates one row to check its prize and name text views. No server or activity
 * is involved; a FrameLayout made from the application context serves as the row's parent.
 */
package com.global.indiatalk.turntable;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.global.indiatalk.R;
import com.global.indiatalk.turntable.adapter.PrizeAdapter;
import com.global.indiatalk.turntable.bean.BottomBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The winner board under the wheel: the board/wheel body parses into BottomBean and each entry
 * becomes a row with its prize text and winner name.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizeBoardTest {

    @Test
    public void boardWheelBodyBecomesPrizeRows() {
        // The JSON keys board_list, msg and name are the ones the BottomBean getters read back
        // below.
        BottomBean board = new Gson().fromJson("{\"board_list\":["
                + "{\"msg\":\"won 100 credits\",\"name\":\"Asha\"},"
                + "{\"msg\":\"won 20 credits\",\"name\":\"Ravi\"}]}", BottomBean.class);

        PrizeAdapter adapter = new PrizeAdapter(board.getBoard_list());
        assertEquals(2, adapter.getCount());

        // Position 1 picks the second entry, so the row must show Ravi's data rather than the
        // first entry's. A null convertView forces a fresh inflation.
        View row = adapter.getView(1, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("won 20 credits", ((TextView) row.findViewById(R.id.tv_prize)).getText().toString());
        assertEquals("Ravi", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }
}
