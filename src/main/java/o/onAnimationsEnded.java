/*
 * Keeps a per-key cache of slots, each holding an item index, a key and a value, and hands out one
 * lazily built function per slot. asBinder(i, key, value) reuses a slot only while its index and
 * value still match; otherwise it stores a fresh slot under the key. getDefaultImpl(key) reads the
 * value from the cache first and falls back to the provider's index lookup. When a slot's function
 * runs, invoke finds the key's current index, passes it with the provider and key to
 * setDuration.getDefaultImpl, and then hands the key to setFrame.asBinder. The provider and
 * tickMarkTint are set once in the constructor and shared by every slot.
 */
package o;

import kotlin.Unit;

public final class onAnimationsEnded {

    /**
     * One cache slot; key and value are final, while index may be moved forward by invoke when the
     * key is found elsewhere.
     */
    final class asInterface {

        private final Object value;
        private int index;
        private final Object key;
        /**
         * Built on the first getDefaultImpl call and cleared by asBinder, so the next request
         * builds a new one.
         */
        private getBook<? super onNestedPreFling, ? super Integer, Unit> function;

        /**
         * Body of the slot's function; the low bits of i decide through shouldRun whether the work
         * runs or the ParcelableVolumeInfo path is taken. For example, i = 1 passes (true, 1),
         * while i = 2 passes (false, 0).
         */
        private static final Unit invoke(onAnimationsEnded obj, asInterface asinterface, onNestedPreFling onnestedprefling, int i) {
            if (onnestedprefling.shouldRun((i & 0x3) != 2, i & 1)) {
                dispatchPopulateAccessibilityEvent itemProvider = (dispatchPopulateAccessibilityEvent) obj.asInterface().invoke();
                int itemIndex = asinterface.index;
                // The cached index is stale when it is out of range or now holds another key
                if (itemIndex >= itemProvider.asBinder()
                        || !accessgetBookshelfViewModel.onTransact(itemProvider.asInterface(itemIndex), asinterface.key)) {
                    // Falls back to a lookup by key; -1 means the provider no longer has the key,
                    // and the old index is then kept.
                    itemIndex = itemProvider.asInterface(asinterface.key);
                    if (itemIndex != -1) {
                        asinterface.index = itemIndex;
                    }
                }
                // Only a found index reaches setDuration; each branch passes its own constant to
                // asInterface, and both end at the shared write call.
                if (itemIndex != -1) {
                    onnestedprefling.asInterface(-1664741271);
                    setDuration.getDefaultImpl(itemProvider, updateTextButtonVisibility.wrap(onAnimationsEnded.getDefaultImpl(obj)), itemIndex, updateTextButtonVisibility.wrap(asinterface.key), onnestedprefling);
                } else {
                    onnestedprefling.asInterface(-1668376610);
                }
                onnestedprefling.write();

                Object key = asinterface.key;
                // A new setInterpolator for this slot is stored when getDefaultImpl reports a
                // change for the slot, or when nothing was stored yet (the
                // onNestedPreFling.getDefaultImpl sentinel); otherwise the stored object is
                // reused.
                boolean flag = onnestedprefling.getDefaultImpl(asinterface);
                Object obj1 = onnestedprefling.MediaSessionCompatToken();
                if (flag || obj1 == onNestedPreFling.getDefaultImpl.asBinder()) {
                    obj1 = new setInterpolator(asinterface);
                    onnestedprefling.storeValue(obj1);
                }
                setFrame.asBinder(key, (getOnPerformSearch) obj1, onnestedprefling);
            } else {
                onnestedprefling.ParcelableVolumeInfo();
            }
            return Unit.INSTANCE;
        }

        /**
         * Clears the cached function; CacheEntryRunnable.dispose calls this.
         */
        public static final void asBinder(asInterface asinterface) {
            asinterface.function = null;
        }

        private static final Disposable getDefaultImpl(asInterface asinterface) {
            return new CacheEntryRunnable(asinterface);
        }

        public static Disposable releaseCallback(asInterface asinterface) {
            return getDefaultImpl(asinterface);
        }

        public static Unit onTransact(onAnimationsEnded obj, asInterface asinterface, onNestedPreFling onnestedprefling, int i) {
            return invoke(obj, asinterface, onnestedprefling, i);
        }

        /**
         * Binds a setListener to the outer instance and this slot, and passes it with the numeric
         * id and true flag to AppCompatMultiAutoCompleteTextView.asInterface.
         */
        private final getBook<onNestedPreFling, Integer, Unit> createFunction() {
            return (getBook) AppCompatMultiAutoCompleteTextView.asInterface(818252804, true, new setListener(
                                  onAnimationsEnded.this, this));
        }

        public asInterface(int index, Object key, Object value) {
            this.key = key;
            this.value = value;
            this.index = index;
        }

        public final Object onTransact() {
            return value;
        }

        public final int asInterface() {
            return index;
        }

        /**
         * Returns the same function object on repeated calls until asBinder clears it.
         */
        public final getBook<onNestedPreFling, Integer, Unit> getDefaultImpl() {
            getBook function = this.function;
            if (function == null) {
                function = createFunction();
                this.function = function;
            }
            return function;
        }
    }


    private final peekAvailableContext<Object, asInterface> cache;
    private final BookListUiConfig<dispatchPopulateAccessibilityEvent> provider;
    private final applyTickMarkTint tickMarkTint;

    public final BookListUiConfig<dispatchPopulateAccessibilityEvent> asInterface() {
        return provider;
    }

    /**
     * A null key returns null without touching the cache. A cached slot's value wins; otherwise
     * the value comes from the provider at the key's index, and an unknown key (-1) gives null.
     */
    public final Object getDefaultImpl(Object key) {
        if (key == null) {
            return null;
        }
        asInterface slot = cache.write(key);
        if (slot != null) {
            return slot.onTransact();
        }
        dispatchPopulateAccessibilityEvent itemProvider = provider.invoke();
        int index = itemProvider.asInterface(key);
        if (index != -1) {
            return itemProvider.getDefaultImpl(index);
        } else {
            return null;
        }
    }

    /**
     * Reuses the existing slot, and so its function, only when its index equals i and its value
     * compares equal to value. For example, the same key moving from index 3 to 4 gets a new slot
     * and a new function.
     */
    public final getBook<onNestedPreFling, Integer, Unit> asBinder(int i, Object key, Object value) {
        asInterface slot = cache.write(key);
        if (slot != null && slot.asInterface() == i && accessgetBookshelfViewModel.onTransact(slot.onTransact(), value)) {
            return slot.getDefaultImpl();
        }
        slot = new asInterface(i, key, value);
        // Replaces any older slot stored under this key.
        cache.asBinder(key, slot);
        return slot.getDefaultImpl();
    }

    public onAnimationsEnded(applyTickMarkTint tickMarkTint, BookListUiConfig<? extends dispatchPopulateAccessibilityEvent> provider) {
        this.tickMarkTint = tickMarkTint;
        this.provider = (BookListUiConfig<dispatchPopulateAccessibilityEvent>) provider;
        this.cache = removeOnPictureInPictureModeChangedListener.asBinder();
    }

    /**
     * Static accessor that lets the nested slot's invoke read tickMarkTint.
     */
    public static final applyTickMarkTint getDefaultImpl(onAnimationsEnded animationsEnded) {
        return animationsEnded.tickMarkTint;
    }
}
