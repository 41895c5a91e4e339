/*
 * Holds an int value. Its string form is ProcessResult(value=n), it hashes with Integer.hashCode,
 * and it equals only another ProcessResult with the same value.
 */
package o;

public final class ProcessResult {
    private int value;

    private static String describe(int i) {
        StringBuilder sb = new StringBuilder("ProcessResult(value=");
        sb.append(i);
        sb.append(')');
        return sb.toString();
    }

    private static int hashOf(int i) {
        return Integer.hashCode(i);
    }

    private static boolean valueEquals(int i, Object obj) {
        if (!(obj instanceof ProcessResult)) {
            return false;
        }
        return i == ((ProcessResult) obj).getValue();
    }

    /**
     * Returns its argument unchanged and creates no instance.
     */
    public static int constructorImpl(int i) {
        return i;
    }

    private int getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }

    @Override
    public final int hashCode() {
        return hashOf(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        return valueEquals(this.value, obj);
    }
}
