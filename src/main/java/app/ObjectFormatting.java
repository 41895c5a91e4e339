/*
 * Builds toString-style text in the form ClassName{key=value, ...} from a singly linked list of
 * entries headed by a sentinel.
 */
package app;

import java.util.Arrays;

public final class ObjectFormatting {
  public static final class DescriptionBuilder {
    private final String className;

    /**
     * Empty head node: real entries begin at sentinel.next, and tail starts here, so a builder
     * with no entries prints ClassName{}.
     */
    private final Entry sentinel = new Entry();

    public Entry tail = this.sentinel;

    private boolean omitNullValues = false;

    private boolean omitEmptyValues = false;

    public final String toString() {
      StringBuilder stringBuilder = new StringBuilder(32);
      stringBuilder.append(this.className);
      stringBuilder.append('{');
      // Empty before the first entry and ", " afterwards, so separators appear only between
      // entries.
      String separator = "";
      Entry entry = this.sentinel.next;
      while (entry != null) {
        Object value = entry.value;
        stringBuilder.append(separator);
        String key = entry.key;
        // An entry with a null key prints its value alone, with no name= before it.
        if (key != null) {
          stringBuilder.append(key).append('=');
        }
        if (value != null && value.getClass().isArray()) {
          // Wrapping the array in a one-element Object[] lets deepToString handle primitive and
          // nested arrays alike, and the outer brackets are then cut off; for example, int[]{1, 2}
          // gives "[[1, 2]]" and prints as "[1, 2]".
          String text = Arrays.deepToString(new Object[] { value });
          stringBuilder.append(text, 1, text.length() - 1);
        } else {
          stringBuilder.append(value);
        } 
        entry = entry.next;
        separator = ", ";
      } 
      stringBuilder.append('}');
      return stringBuilder.toString();
    }

    public DescriptionBuilder(String className, byte marker) {
      this(className);
    }

    private DescriptionBuilder(String className) {
      this.className = className;
    }

    public static final class Entry {
      public Object value;

      public Entry next;

      String key;
    }
  }
}
