/*
 * Converts between datatransport Priority values and small ints in both directions, using two
 * static tables filled once when the class loads. The HashMap holds the forward pairs, and the
 * SparseArray is derived from it for reverse lookups, so only DEFAULT, VERY_LOW and HIGHEST are
 * mapped.
 */
package BraveZa;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

/** Bidirectional mapping for {@link Priority} to its int value. */
public final class PriorityMapping {

  private static SparseArray<Priority> valueToPriority = new SparseArray<>();
  private static HashMap<Priority, Integer> priorityToValue = new HashMap<>();

  static {
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);

    // Builds the reverse table from the forward one, so each pair is written in only one place.
    for (Priority priority : priorityToValue.keySet()) {
      valueToPriority.append(priorityToValue.get(priority), priority);
    }
  }

  @NonNull
  public static Priority fromValue(int value) {
    Priority intPriority = valueToPriority.get(value);
    // An unmapped int such as 3 reaches this check as null.
    if (intPriority == null) {
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
    return intPriority;
  }

  public static int toValue(@NonNull Priority priority) {
    Integer value = priorityToValue.get(priority);
    if (value == null) {
      throw new IllegalStateException(
          "PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }
}
