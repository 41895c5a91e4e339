/*
 * Abstract value type that pairs an Origin with OriginDetails and is created through an abstract
 * Builder with chaining setters.
 */
package app;

import android.util.SparseArray;

public abstract class OriginData {

    public static abstract class Builder {
        public abstract Builder setOrigin(Origin origin);

        public abstract Builder setDetails(OriginDetails details);

        public abstract OriginData build();
    }

    public enum Origin {
        NOT_SET(0),
        EVENT_OVERRIDE(5);

        /**
         * Integer code fixed per constant, set by the constructor.
         */
        private final int value;

        static {
            // Maps each code to its constant in a SparseArray held only in a local variable: 0 to
            // NOT_SET and 5 to EVENT_OVERRIDE.
            SparseArray array = new SparseArray<>();
            array.put(0, NOT_SET);
            array.put(5, EVENT_OVERRIDE);
        }

        private Origin(int i) {
            this.value = i;
        }
    }

    public abstract Origin getOrigin();

    public abstract OriginDetails getDetails();
}
