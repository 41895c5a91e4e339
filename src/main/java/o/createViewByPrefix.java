/*
 * Three final variants of createViewByPrefix: PrefixId wraps a long, and PrefixHolder and
 * PrefixRef each wrap a PrefixId. None of them overrides equals or hashCode, so instances compare
 * by identity even when they wrap the same value.
 */
package o;

public interface createViewByPrefix extends AppCompatViewInflater {
    final class PrefixHolder implements createViewByPrefix {
        private final PrefixId prefixId;

        public PrefixHolder(final PrefixId newPrefixId) {
            prefixId = newPrefixId;
        }

        public final PrefixId getPrefixId() {
            return prefixId;
        }
    }


    final class PrefixRef implements createViewByPrefix {
        private final PrefixId id;

        public PrefixRef(final PrefixId newId) {
            id = newId;
        }

        public final PrefixId getInner() {
            return id;
        }
    }


    final class PrefixId implements createViewByPrefix {
        private final long value;

        private PrefixId(final long newValue) {
            value = newValue;
        }

        public final long getValue() {
            return value;
        }

        /**
         * The marker byte is ignored; outside code reaches the private constructor only through
         * this one.
         */
        public PrefixId(final long newValue, final byte marker) {
            this(newValue);
        }
    }
}
