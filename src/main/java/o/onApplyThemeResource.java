/*
 * Holds a shared default enableHomeButtonByDefault, built once in the static initializer, plus
 * helpers that create onActionViewCollapsed instances. getDefaultImpl gets an instance through
 * onDropForView.onTransact with no keys and the companion's saver. It keeps a
 * StandaloneActionMode(0, 0) stored in onnestedprefling, so that object is created only on first
 * use or after a reported change.
 */
package o;

import java.util.List;
import java.util.Map;

public final class onApplyThemeResource {

    private static final enableHomeButtonByDefault DEFAULT;

    public static final enableHomeButtonByDefault getDefault() {
        return DEFAULT;
    }

    public static final onActionViewCollapsed getDefaultImpl(onNestedPreFling onnestedprefling) {
        Object[] keys = new Object[0];
        onActionViewCollapsed.Companion companion = onActionViewCollapsed.asBinder;
        setPopupBackgroundDrawable saver = onActionViewCollapsed.Companion.onTransact();
        // Both checks are combined with the non-short-circuit |, so each asBinder(0) call always
        // runs.
        boolean changed = onnestedprefling.asBinder(0);
        boolean changed2 = onnestedprefling.asBinder(0);
        Object result = onnestedprefling.MediaSessionCompatToken();
        if (changed | changed2 || result == onNestedPreFling.getDefaultImpl.asBinder()) {
            result = new StandaloneActionMode(0, 0);
            onnestedprefling.storeValue(result);
        }
        return (onActionViewCollapsed) onDropForView.onTransact(keys, saver, (BookListUiConfig) result, onnestedprefling, 0);
    }

    private static final onActionViewCollapsed create(int i, int i1) {
        return new onActionViewCollapsed(i, i1);
    }

    public static onActionViewCollapsed asInterface(int i, int i1) {
        return create(i, i1);
    }

    public onApplyThemeResource() {
        super();
    }

    static {
        // Minimal getIcon2 passed only to the default; its width and height fields start at 0, and
        // MediaSessionCompatToken does nothing.
        getIcon2 impl = new getIcon2() {
            private int width;
            private int height;
            private final Map<SearchView5, Integer> values = hideKeyboard.asBinder();

            @Override
            public final int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver() {
                return height;
            }

            @Override
            public final int RatingCompat() {
                return width;
            }

            @Override
            public final Map<SearchView5, Integer> write() {
                return values;
            }

            @Override
            public final void MediaSessionCompatToken() {}
        };

        List defaultImpl = ReaderThemeColors.getDefaultImpl();
        // Most arguments are neutral values (null, zeros, false and 0.0f) alongside the Vertical
        // option and the list gathered just above.
        DEFAULT = new enableHomeButtonByDefault(null, 0, false, 0.0f, impl, 0.0f, false, BookshelfBookListDelegatespecialinlinedsharedViewModeldefault8.create((fixPrefixAlignment) getSelectedColor.onTransact), access1600.onTransact(), access1100.onTransact(0, 0, 15), defaultImpl, 0, 0, 0, false, registerOnBackPressedCallback.Vertical, 0, 0, (byte)0);
    }
}
