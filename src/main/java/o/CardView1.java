/*
 * Holds a listener and optional book-list UI configs; the public constructors pick defaults
 * through a bit mask and delegate to the private constructor.
 */
package o;

import kotlin.Unit;

public final class CardView1 {
    private final BookListUiConfig<Unit> titleConfig;
    private ForwardingListener listener;
    private BookListUiConfig<Unit> authorConfig;
    private BookListUiConfig<Unit> filterConfig;
    private BookListUiConfig<Unit> layoutConfig;
    private BookListUiConfig<Unit> sortConfig;
    private BookListUiConfig<Unit> searchConfig;

    // Bit 0 of defaultsMask drops the given config, bit 1 replaces the listener with the default one.
    public CardView1(BookListUiConfig config, ForwardingListener listener, int defaultsMask) {
        // With defaultsMask 3, both bits are set, so the title config becomes null and the
        // listener is the companion's default instance.
        this((defaultsMask & 1) != 0 ? null : config,
                (defaultsMask & 2) != 0 ? ForwardingListener.Companion.getDefaultImpl() : listener,
                null, null, null, null, null);
    }

    private CardView1(BookListUiConfig<Unit> titleConfig, ForwardingListener listener, BookListUiConfig<Unit> authorConfig,
            BookListUiConfig<Unit> filterConfig, BookListUiConfig<Unit> layoutConfig, BookListUiConfig<Unit> sortConfig,
            BookListUiConfig<Unit> searchConfig) {
        this.titleConfig = titleConfig;
        this.listener = listener;
        // The other configs start null whatever is passed; only titleConfig and listener come from
        // the arguments.
        this.authorConfig = null;
        this.filterConfig = null;
        this.layoutConfig = null;
        this.sortConfig = null;
        this.searchConfig = null;
    }

    public CardView1() {
        // 127 sets bits 0 and 1, giving a null title config and the default listener.
        this(null, null, 127);
    }
}
