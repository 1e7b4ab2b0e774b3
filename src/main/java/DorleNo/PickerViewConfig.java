/*
 * Holds every setting for a wheel picker as public, mutable fields that callers fill in before the
 * picker is built. The constructor sets defaults for colors, spacing, wheel flags, typeface and
 * divider style, and picks the layout resource from its type argument. Listener fields hold
 * callbacks typed by interfaces from the GarvoBex package.
 */
package DorleNo;

import GarvoBex.OnOptionsSelectChangeListener;
import GarvoBex.OnTimeSelectChangeListener;
import GarvoBex.CustomListener;
import GarvoBex.OnTimeSelectListener;
import GarvoBex.OnOptionsSelectListener;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerViewConfig {
    /**
     * Private color defaults that the constructor copies into several public color fields.
     */
    private static final int LIGHT_GRAY_COLOR = -657931;
    private static final int ACCENT_COLOR = -16417281;
    /**
     * Used as the -1 starting value for selectedPosition and resetValue.
     */
    private static final int NO_VALUE = -1;
    private static final int BLACK_COLOR = -16777216;

    /**
     * Fields not assigned here or in the constructor keep Java defaults: null for references and
     * calendars, 0 for ints and false for booleans, until a caller sets them.
     */
    public String labelTitle;
    public OnTimeSelectChangeListener layout;
    public Calendar startDate;
    public Calendar endDate;
    public Calendar defaultDate;
    public boolean[] selectionFlags;
    public boolean isCyclic;
    public boolean isLoop;
    public CustomListener pickerData;
    public boolean isLabelVisible;
    public int centerTextOffset;
    public int itemTextPadding;
    public int dividerColor;
    public int textColorFocus;
    public int backgroundColor;
    public int offsetX;
    public int offsetY;
    public int selectedPosition;
    public OnOptionsSelectChangeListener listener;
    public Context context;
    public int layoutResource;
    public ViewGroup container;
    public int dividerWidth;
    public int wheelBackground;
    public int itemPadding;
    public int maxTextWidth;
    public int dividerHeight;
    public int itemHeight;
    public int textColorNormal;
    /**
     * Starts at 0, while selectedPosition starts at -1.
     */
    public int selectedIndex = 0;
    public OnTimeSelectListener wheelStyle;
    public boolean isFocusable = false;
    public OnOptionsSelectListener formatter;
    public boolean isDividerVisible = false;
    public int startYear;
    public int endYear;
    public int lineSpacing;
    public int itemsVisible;
    public String labelFormat;
    public int textColorDisabled;
    public int centerBackground;
    public boolean isNotifyEnabled = false;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHour;
    public String labelMinute;
    public String labelSecond;
    public String labelDate;
    public String labelUnit;
    public int paddingWidth;
    public int textSize;
    public int resetValue;
    public int minValue;
    public float lineSpacingMultiplier;
    public boolean isTextCentered;
    public String labelPrefix;
    public String labelSuffix;
    public boolean isRound;
    public Typeface typeface;
    public WheelView.DividerType dividerType;
    public boolean isCenterLabel;
    public int textGravity;
    /**
     * The constructor compares its argument only against TYPE_OPTIONS.
     */
    public static final int TYPE_OPTIONS = 1;
    public static final int TYPE_TIME = 2;

    /**
     * Any layoutType other than TYPE_OPTIONS selects the time layout, so 1 gives
     * pickerview_options, and 2, 0 or 5 all give pickerview_time.
     */
    public PickerViewConfig(int layoutType) {
        // Six flags, one per wheel position: by default the first three are on and the last three
        // are off.
        selectionFlags = new boolean[]{true, true, true, false, false, false};
        isLoop = false;
        isLabelVisible = false;
        isCenterLabel = false;
        // itemTextPadding and itemPadding both default to 17, and maxTextWidth and itemHeight both
        // default to 18.
        itemTextPadding = 17;
        dividerColor = ACCENT_COLOR;
        textColorFocus = ACCENT_COLOR;
        backgroundColor = BLACK_COLOR;
        selectedPosition = NO_VALUE;
        wheelBackground = LIGHT_GRAY_COLOR;
        itemPadding = 17;
        maxTextWidth = 18;
        itemHeight = 18;
        textColorNormal = -5723992;
        textColorDisabled = -14013910;
        centerBackground = -2763307;
        resetValue = NO_VALUE;
        // A float multiplier, 1.6 by default, kept separate from the int lineSpacing, which stays
        // 0.
        lineSpacingMultiplier = 1.6F;
        isTextCentered = true;
        isRound = false;
        typeface = Typeface.MONOSPACE;
        dividerType = WheelView.DividerType.FILL;
        // Ends by choosing the layout, after all the defaults above are set.
        if (layoutType == TYPE_OPTIONS) {
            layoutResource = R.layout.pickerview_options;
        } else {
            layoutResource = R.layout.pickerview_time;
        }
    }
}
