// Stand-in for Android-PickerView WheelView (com.contrarywind:wheelview, com.contrarywind): not served by the Maven registry here.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
