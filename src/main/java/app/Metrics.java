/*
 * Size and offset values that can be reset, plus a stateless COMPANION singleton.
 */
package app;

public interface Metrics {
    Companion COMPANION = Companion.INSTANCE;

    void reset();

    int getWidth();

    int getHeight();

    int getOffset();

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
