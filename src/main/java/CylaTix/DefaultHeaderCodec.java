/*
 * Writes and reads a cache header made of four '#'-separated fields: a flag ("0" when compress is
 * true, "1" otherwise), a first class name, a second class name, and a last field holding a type
 * char, the 'V' marker, '@' and the id. buildHeader takes the type char and class names from the
 * object's runtime type. parseHeader splits the string back apart, resolves each non-empty class
 * name with Class.forName, and builds a CacheRecord from the flag, type char, id and classes. A
 * class that cannot be found is logged and passed on as null instead of failing the parse.
 */
package CylaTix;

import android.text.TextUtils;

import com.bribeza.base.cache.CacheRecord;
import com.global.indiatalk.base.util.AppLog;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultHeaderCodec implements HeaderCodec {

    private static final char VERSION_MARKER = 'V';
    private static final char DELIMITER = '@';
    private static final String FIELD_SEPARATOR = "#";

    /**
     * Returns the text after the first '@'. In a header's last field only the type char and 'V'
     * come before it, so an id that contains '@' comes back whole; a field with no '@' throws.
     */
    private String getAfterDelimiter(String string) {
        int index = string.indexOf(DELIMITER);
        if (index == -1) {
            throw new IllegalArgumentException("Text should contain delimiter");
        }
        return string.substring(index + 1);
    }

    @Override
    public CacheRecord parseHeader(String header) {
        String[] entries = header.split(FIELD_SEPARATOR, 4);
        if (entries.length < 4) {
            return null;
        }
        // The last field starts with the type char, e.g. "1V@user" gives '1', which marks a List.
        char typeId = entries[3].charAt(0);
        Class<?> firstType = null;
        Class<?> secondType = null;
        String compresstedStr = entries[0];
        if (!TextUtils.isEmpty(entries[1])) {
            try {
                firstType = Class.forName(entries[1]);
            } catch (ClassNotFoundException e) {
                AppLog.d("YoloSerializer -> " + String.valueOf(e.getMessage()));
            }
        }
        if (!TextUtils.isEmpty(entries[2])) {
            try {
                secondType = Class.forName(entries[2]);
            } catch (ClassNotFoundException e) {
                AppLog.d("YoloSerializer -> " + String.valueOf(e.getMessage()));
            }
        }

        // The split stops after four fields, so an id containing '#' stays whole in the last one.
        String key = getAfterDelimiter(entries[entries.length - 1]);
        return new CacheRecord(compresstedStr, typeId, key, firstType, secondType);
    }

    @Override
    public <T> String buildHeader(boolean compress, final String id, final T object) {
        if (TextUtils.isEmpty(id))
            return null;
        if (object == null)
            return null;

        int typeId;
        String firstClzName = "";
        String secondClzName = "";

        // A List records its first element's class and the list's own class; an empty list leaves
        // both names empty. The type char is (char) 49, that is '1'.
        if (List.class.isAssignableFrom(object.getClass())) {
            typeId = 49;
            List<?> items = (List<?>) object;
            if (!items.isEmpty()) {
                firstClzName = items.get(0).getClass().getName();
                secondClzName = items.getClass().getName();
            }
        } else if (Map.class.isAssignableFrom(object.getClass())) {
            typeId = 50;
            Map<?, ?> items = (Map<?, ?>) object;
            if (!items.isEmpty()) {
                Iterator<? extends Map.Entry<?, ?>> it = items.entrySet().iterator();
                if (it.hasNext()) {
                    Map.Entry<?, ?> item = it.next();
                    firstClzName = item.getKey().getClass().getName();
                    secondClzName = item.getValue().getClass().getName();
                }
            }
        } else if (Set.class.isAssignableFrom(object.getClass())) {
            typeId = 51;
            Set<?> items = (Set<?>) object;
            if (!items.isEmpty()) {
                Iterator<?> it = items.iterator();
                if (it.hasNext()) {
                    Object item = it.next();
                    firstClzName = item.getClass().getName();
                }
            }
        } else {
            // Any other object gets '0' and its own class name.
            typeId = 48;
            firstClzName = object.getClass().getName();
        }

        // Example: buildHeader(true, "k", a list holding one String) gives
        // "0#java.lang.String#java.util.ArrayList#1V@k".
        return (compress ? "0" : "1") +
                FIELD_SEPARATOR +
                firstClzName +
                FIELD_SEPARATOR +
                secondClzName +
                FIELD_SEPARATOR +
                (char) typeId +
                VERSION_MARKER +
                DELIMITER +
                id;
    }
}
