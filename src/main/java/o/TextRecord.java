/*
 * A record holding a mutable text field on a base built from null, false and zero arguments. Its
 * static block only constructs one Marker.
 */
package o;

public final class TextRecord extends BaseRecord {

    public String text;

    protected TextRecord() {
        super(null, null, null, false, false, null, 0);
    }

    static {
        new Marker((byte) 0);
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
