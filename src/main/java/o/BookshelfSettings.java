/*
 * Immutable settings value built through its nested Builder. A caller can fill the Builder's
 * fields directly, or seed them from an existing instance with the copying constructor. build then
 * passes those fields to the instance constructor. Options bundles a boolean flag with an
 * updateUserSettings value and defaults to false and null.
 */
package o;

import com.zendesk.util.CollectionUtils;

import java.util.List;

public final class BookshelfSettings {
    public final List<BookshelfViewModelrequestUserSettings1> items;
    public final boolean enabled;
    final boolean sticky;
    public final Options options;
    public final BookshelfViewModelExternalSyntheticLambda0 state;
    final String label;
    public final BookshelfViewModelExternalSyntheticLambda1 mode;
    final int limit;

    public static final class Builder {
        private boolean enabled;
        public Options options = new Options();
        /**
         * Defaults that apply unless they are set or copied: state starts as DISCONNECTED and
         * options as an Options holding false and null.
         */
        public BookshelfViewModelExternalSyntheticLambda0 state = BookshelfViewModelExternalSyntheticLambda0.DISCONNECTED;
        public int limit = 131073;
        public List<BookshelfViewModelrequestUserSettings1> items;
        public boolean sticky;
        public String label;
        public BookshelfViewModelExternalSyntheticLambda1 mode;

        public Builder() {
        }

        /**
         * Copies every field, so build with no further changes gives an equal configuration;
         * items, options, state and mode are copied as references, so both instances share those
         * objects.
         */
        public Builder(BookshelfSettings bookshelfSettings) {
            this.items = bookshelfSettings.items;
            this.enabled = bookshelfSettings.enabled;
            this.sticky = bookshelfSettings.sticky;
            this.options = bookshelfSettings.options;
            this.state = bookshelfSettings.state;
            this.label = bookshelfSettings.label;
            this.mode = bookshelfSettings.mode;
            this.limit = bookshelfSettings.limit;
        }

        public final BookshelfSettings build() {
            List<BookshelfViewModelrequestUserSettings1> list = this.items;
            // Items go through CollectionUtils.ensureEmpty before they are stored. The trailing
            // byte only selects the package-private overload.
            return new BookshelfSettings(CollectionUtils.ensureEmpty(list), this.enabled, this.sticky, this.options, this.state, this.label, this.mode, this.limit, (byte) 0);
        }
    }

    private BookshelfSettings(List<BookshelfViewModelrequestUserSettings1> items, boolean enabled, boolean sticky, Options options, BookshelfViewModelExternalSyntheticLambda0 state, String label, BookshelfViewModelExternalSyntheticLambda1 mode, int limit) {
        this.items = items;
        this.enabled = enabled;
        this.sticky = sticky;
        this.options = options;
        this.state = state;
        this.label = label;
        this.mode = mode;
        this.limit = limit;
    }

    /**
     * The byte parameter is ignored; every other argument is forwarded unchanged to the private
     * constructor.
     */
    BookshelfSettings(List list, boolean enabled, boolean sticky, Options options, BookshelfViewModelExternalSyntheticLambda0 state, String label, BookshelfViewModelExternalSyntheticLambda1 mode, int limit, byte b) {
        this(list, enabled, sticky, options, state, label, mode, limit);
    }

    public static final class Options {
        public final boolean flag;
        public final updateUserSettings settings;

        /**
         * Default options: the flag is false and there are no settings.
         */
        public Options() {
            this(false, null);
        }

        public Options(boolean flag, updateUserSettings settings) {
            this.flag = flag;
            this.settings = settings;
        }
    }
}
