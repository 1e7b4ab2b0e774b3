/*
 * Contract pairing a layout resource id to inflate with a data hook run after inflation.
 */
package com.global.indiatalk.base.base;

import android.os.Bundle;

public interface FragmentInitializer {

  int getLayout();

  void initData(Bundle savedInstanceState);
}
