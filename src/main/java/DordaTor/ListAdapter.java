/*
 * Presents a list as wheel items by handing count, lookup and reverse lookup to it; an
 * out-of-range index yields an empty string instead of throwing.
 */
package DordaTor;

import java.util.List;

public class ListAdapter<T> implements com.contrarywind.adapter.WheelAdapter {

    private List<T> items;

    public ListAdapter(List<T> _items) {
        items = _items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) return items.get(index);
        return "";
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
