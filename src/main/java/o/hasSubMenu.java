/*
 * Wraps a registry and a content holder. Before saving, onTransact() hands each key held in the
 * cache to the holder's getDefaultImpl and then returns the registry's own map. asInterface
 * renders content for a key through the holder inside a composer group. It attaches an effect
 * built from this wrapper and the key, and registers a restart that runs through
 * recomposeProvider. The Companion's saver rebuilds an instance from a saved map, and save returns
 * null in place of an empty map.
 */
package o;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Forwards registry calls to delegate and content calls to inner, while cache records keys whose
 * content has been disposed.
 */
final class hasSubMenu implements getPopupBackground, applyTickMarkTint {
    public static final Companion companion = new Companion((byte) 0);
    private final onSaveInstanceState<Object> cache;
    private final getPopupBackground delegate;
    private final applyTickMarkTint inner;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * On restore, the lambda builds a new instance from the saved map, reusing the background
         * and holder given here.
         */
        public static setPopupBackgroundDrawable<hasSubMenu, Map<String, List<Object>>> saver(getPopupBackground background, applyTickMarkTint holder) {
            return setDropDownVerticalOffset.e1(new setAlphabeticShortcut(), map -> newHolder(background, holder, map));
        }

        private static final Map saveNonEmpty(hasSubMenu menu) {
            Map<String, List<Object>> saved = menu.onTransact();
            if (saved.isEmpty()) {
                return null;
            }
            return saved;
        }

        private static final hasSubMenu newHolder(getPopupBackground background, applyTickMarkTint holder, Map map) {
            return new hasSubMenu(background, map, holder);
        }

        public static Map save(hasSubMenu menu) {
            return saveNonEmpty(menu);
        }
    }

    /**
     * onTransact() casts this cache to setContentView, so the factory result must be of that type
     * or saving fails with ClassCastException.
     */
    private hasSubMenu(getPopupBackground background, applyTickMarkTint holder) {
        this.delegate = background;
        this.inner = holder;
        this.cache = removeOnUserLeaveHintListener.onTransact();
    }

    /**
     * Gives hasSubMenuAction access to the cache, which it writes to when its dispose runs.
     */
    public static final onSaveInstanceState getStorage(hasSubMenu menu) {
        return menu.cache;
    }

    /**
     * Values from the restored map are checked through isSaveable bound to the given background,
     * which may be null.
     */
    public hasSubMenu(getPopupBackground background, Map<String, ? extends List<? extends Object>> map, applyTickMarkTint holder) {
        this(getInternalPopup.e1(map, value -> isSaveable(background, value)), holder);
    }

    // without a parent registry every value counts as saveable
    private static final boolean isSaveable(getPopupBackground background, Object value) {
        if (background != null) {
            return background.e1(value);
        }
        return true;
    }

    @Override // o.getPopupBackground
    public final getPopupBackground.asInterface onTransact(String str, BookListUiConfig<? extends Object> bookListUiConfig) {
        return this.delegate.onTransact(str, bookListUiConfig);
    }

    @Override // o.getPopupBackground
    public final Object asBinder(String str) {
        return this.delegate.asBinder(str);
    }

    @Override // o.getPopupBackground
    public final boolean e1(Object obj) {
        return this.delegate.e1(obj);
    }

    @Override // o.getPopupBackground
    public final Map<String, List<Object>> onTransact() {
        // walks the occupied slots of the key set and drops the held state of each disposed key
        // before saving
        setContentView keys = (setContentView) this.cache;
        Object[] elements = keys.asBinder;
        long[] metadata = keys.asInterface;
        // The metadata packs one control byte per slot, eight slots to each long; the loop visits
        // groups 0 through lastIndex, and each slot's key sits at element index group times 8 plus
        // slot.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            while (true) {
                long slots = metadata[groupIndex];
                // A group whose mask result equals the fixed constant is skipped without reading
                // any of its slots.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // For groups before the last, the shifted value is 0, giving 8 slots; for the
                    // last group it is 1, giving 7. With lastIndex 2, groups 0 and 1 scan 8 slots
                    // and group 2 scans 7.
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A control byte below 128, with its high bit clear, marks an occupied
                        // slot whose key is passed to the holder.
                        if ((0xffL & slots) < 128L) {
                            Object key = elements[(groupIndex << 3) + slot];
                            this.inner.getDefaultImpl(key);
                        }
                        slots >>= 8;
                    }
                    // Only the last group scans fewer than 8 slots, so this ends the loop right
                    // after it.
                    if (slotCount != 8) {
                        break;
                    }
                }
                // Ends the loop after the last group even when the mask test skipped that group.
                if (groupIndex == lastIndex) {
                    break;
                }
                groupIndex++;
            }
        }
        return this.delegate.onTransact();
    }

    @Override // o.applyTickMarkTint
    public final void asInterface(Object key, getBook<? super onNestedPreFling, ? super Integer, Unit> content, onNestedPreFling parent, int changed) {
        int flags;
        // Bits 1-2, 4-5 and 7-8 of changed carry the state of key, content and this. When a pair
        // is 0, the composer is asked and the pair becomes 4 if changed or 2 if not. With every
        // argument unchanged, flags is 2 plus 16 plus 128, which is 146; masked with 147 it equals
        // 146, so the composer may skip the body.
        onNestedPreFling composer = parent.e1(-858296452);
        if ((changed & 6) == 0) {
            flags = (composer.getDefaultImpl(key) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.getDefaultImpl(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composer.getDefaultImpl(this) ? 256 : 128;
        }
        if (!composer.e1((flags & 147) != 146, flags & 1)) {
            composer.ParcelableVolumeInfo();
        } else {
            // Masking with 126 keeps bits 1 to 6, the key and content states, and drops bit 0 and
            // the state bits for this.
            this.inner.asInterface(key, content, composer, flags & 126);
            boolean changedThis = composer.getDefaultImpl(this);
            boolean changedKey = composer.getDefaultImpl(key);
            Object remembered = composer.MediaSessionCompatToken();
            // The stored effect is reused only when neither this nor the key changed and the slot
            // does not hold the empty marker; otherwise a new one is created and stored.
            if (!changedThis && !changedKey && remembered != onNestedPreFling.getDefaultImpl.asBinder()) {
                setFrame.asBinder(key, (getOnPerformSearch) remembered, composer);
            } else {
                isCheckable effect = new isCheckable(this, key);
                composer.e1(effect);
                setFrame.asBinder(key, effect, composer);
            }
        }
        // The restart gets the original changed value, not the computed flags.
        setShowDefaultActivity scope = composer.AudioAttributesCompatParcelizer();
        if (scope != null) {
            scope.getDefaultImpl(new isActionViewExpanded(this, key, content, changed));
        }
    }

    private static final Disposable trackKey(hasSubMenu menu, Object key) {
        // Takes the key out of the cache while it is provided; the returned action adds it back
        // when its content is disposed.
        menu.cache.e1(key);
        return new hasSubMenuAction(menu, key);
    }

    @Override // o.applyTickMarkTint
    public final void getDefaultImpl(Object obj) {
        this.inner.getDefaultImpl(obj);
    }

    public static Unit recompose(hasSubMenu menu, Object key, getBook content, int changed, onNestedPreFling composer) {
        return recomposeProvider(menu, key, content, changed, composer);
    }

    public static Disposable onKeyProvided(hasSubMenu menu, Object key) {
        return trackKey(menu, key);
    }

    private static final Unit recomposeProvider(hasSubMenu menu, Object key, getBook content, int changed, onNestedPreFling composer) {
        // forces the restarted group and shifts the "changed" bits of each parameter
        int flags = changed | 1;
        // Worked example: changed 4 gives flags 5, high bits 4 and low bits 0, so the result is 1
        // plus 4 shifted right by one, which is 3. A state of 4 becomes 2, while changed 2 also
        // yields 3 and so stays 2.
        int lowBits = 0x12492492 & flags;
        int highBits = 0x24924924 & flags;
        menu.asInterface(key, content, composer, flags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits);
        return Unit.INSTANCE;
    }
}
