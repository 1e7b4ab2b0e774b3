// Stand-in for Android-PickerView WheelView (com.contrarywind:wheelview, com.contrarywind): not served by the Maven registry here.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
