/*
 * Wraps an Android autofill type integer as a content data type whose equality and hash depend
 * only on that integer, so two instances built by create from the same number compare equal.
 */
package o;

final class AutofillTypeValue implements ContentDataType {
    final int autofillType;

    private AutofillTypeValue(int i) {
        this.autofillType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AutofillTypeValue)) {
            return false;
        }
        return this.autofillType == ((AutofillTypeValue) obj).autofillType;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.autofillType);
    }

    @Override
    public final String toString() {
        return "AndroidContentDataType(androidAutofillType=" + this.autofillType + ')';
    }

    public static final AutofillTypeValue create(int i) {
        return new AutofillTypeValue(i);
    }

    /**
     * Returns its argument unchanged.
     */
    public static int toValue(int i) {
        return i;
    }
}
