/*
 * Groups a value with a label, detail string and Integer, each set once by the constructor and
 * read directly as package-visible fields.
 */
package o;

final class LabeledValue {

    final Object value;

    final String label;

    final String detail;

    final Integer number;

    public LabeledValue(Object value, String label, String detail, Integer number) {
        this.value = value;
        this.label = label;
        this.detail = detail;
        this.number = number;
    }
}
