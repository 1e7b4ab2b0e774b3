/*
 * Hosts the lucky card screen: it inflates a layout with a frame container and puts a single
 * LuckyCardFragment into it when the activity is created.
 */
package com.global.indiatalk.luckycard;

import android.os.Bundle;

import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.CommonActivity;
import com.telsavio.handler.handler.FocusHyphenDissenting_2;
import com.telsavio.handler.handler.JalviTec_2;

public class LuckyCardActivity extends CommonActivity {
    private void initUI() {
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // onCreate returns. Replace means a recreated activity still ends up holding one fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, new LuckyCardFragment())
                .commitNow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_card);
        // Must follow setContentView, because R.id.frame_layout exists only in the inflated
        // layout.
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JalviTec_2.ObneDor(this);
        FocusHyphenDissenting_2.CyriRel(this, "");
    }
}
