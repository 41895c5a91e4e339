/*
 * Models a key state as either Keyed, which carries an ItemKey, or one of two singleton markers,
 * Initial and Terminal. None of these types override equals, so the markers compare by identity.
 */
package app;

public abstract class KeyState {
    private KeyState() {
    }

    /**
     * Delegates to the private constructor and ignores the byte argument.
     */
    public KeyState(byte b) {
        this();
    }

    public static final class Keyed extends KeyState {
        private final ItemKey mKey;

        public Keyed(ItemKey key) {
            super((byte) 0);
            this.mKey = key;
        }

        public final ItemKey getKey() {
            return this.mKey;
        }
    }

    public static final class Terminal extends KeyState {
        public static final Terminal INSTANCE = new Terminal();

        private Terminal() {
            super((byte) 0);
        }
    }

    public static final class Initial extends KeyState {
        public static final Initial INSTANCE = new Initial();

        private Initial() {
            super((byte) 0);
        }
    }
}
