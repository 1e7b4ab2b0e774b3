/*
 * Presents the inclusive range start..end as wheel items, item i being start + i; 5..9 gives five
 * items, with index 2 yielding 7.
 */
package DordaTor;

public class IntRangeAdapter implements com.contrarywind.adapter.WheelAdapter {

    private int start;
    private int end;

    public IntRangeAdapter(int _start, int _end) {
        start = _start;
        end = _end;
    }

    @Override
    public int getItemsCount() {
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) return start + index;
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // A null or non-Integer argument fails the cast and falls through to -1.
            return (int) o - start;
        } catch (Exception e) {
        }
        return -1;
    }
}
