/*
 * An abstract base whose static initializer builds one Marker and discards it when the class
 * loads.
 */
package o;

public abstract class SolverPass {
    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    static {
        new Marker((byte) 0);
    }
}
