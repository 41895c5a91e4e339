/*
 * Wraps a long value, and most of its logic lives in static helpers that take the raw long, so
 * callers can work on the bare number without creating an object. The instance's toString,
 * hashCode and equals simply delegate to those helpers. For example, format(7) returns
 * "PointerId(value=7)", and of returns its argument unchanged.
 */
package app;

public final class PointerId
{
    private long value;
    
    private long getValue() {
        return this.value;
    }
    
    @Override
    public final String toString() {
        return format(this.value);
    }
    
    @Override
    public final int hashCode() {
        return hash(this.value);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return isEqualTo(this.value, o);
    }
    
    public static String format(final long value) {
        final StringBuilder sb = new StringBuilder("PointerId(value=");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }
    
    public static int hash(final long value) {
        return Long.hashCode(value);
    }
    
    private static boolean isEqualTo(final long value, final Object o) {
        return o instanceof PointerId && value == ((PointerId)o).getValue();
    }
    
    public static long of(final long value) {
        return value;
    }
    
    public static final boolean areEqual(final long first, final long second) {
        return first == second;
    }
}
