/*
 * Keeps a TintContextWrapper, built from one of two initializePanelMenu sources, and an onChange
 * helper in step with the settings passed to update. The flipped flag picks altMenu, derived from
 * a locally read invalidatePanelMenu, over defaultMenu. Whenever that choice or the chosen menu
 * changes, the old wrapper goes through getDefaultImpl and ensureWrapper makes a new one. Until s_
 * creates the helper, the other methods only manage the wrapper. lastResult caches computeMirrored
 * so i_ can skip work when it is unchanged.
 */
package o;

import kotlin.Unit;

final class getTitle extends getDropDownViewTheme implements ThemeUtils, getNavigationContentDescription {
    private TintContextWrapper tintWrapper;
    private boolean attached;
    /**
     * Last value from computeMirrored; it is handed to the helper and compared by i_ to detect a
     * change.
     */
    private boolean lastResult;
    /**
     * Menu last read by readMenu or AudioAttributesImplApi21Parcelizer, compared on each read so
     * an unchanged menu causes no rebuild.
     */
    private invalidatePanelMenu cachedMenu;
    private onChange helper;
    /**
     * Derived from cachedMenu by readMenu and cleared when cachedMenu changes; used instead of
     * defaultMenu while flipped is true.
     */
    private initializePanelMenu altMenu;
    private onReceive receiver;
    private registerOnBackPressedCallback callback;
    private boolean enabled;
    private boolean mirrored;
    private onDestroyActionMode host;
    private verifyNotNull checker;
    private mapNightMode nightMode;
    private boolean flipped;
    private initializePanelMenu defaultMenu;

    public getTitle(onReceive receiver, registerOnBackPressedCallback callback, boolean enabled, boolean mirrored, onDestroyActionMode host, verifyNotNull checker, mapNightMode nightMode, boolean flipped, initializePanelMenu defaultMenu) {
        this.receiver = receiver;
        this.callback = callback;
        this.enabled = enabled;
        this.mirrored = mirrored;
        this.host = host;
        this.checker = checker;
        this.nightMode = nightMode;
        this.flipped = flipped;
        this.defaultMenu = defaultMenu;
    }

    @Override
    public final boolean r_() {
        return this.attached;
    }

    /**
     * May return null, for example while flipped before readMenu has set altMenu.
     */
    private initializePanelMenu currentMenu() {
        if (this.flipped) {
            return this.altMenu;
        }
        return this.defaultMenu;
    }

    @Override
    public final void s_() {
        // Computed before the helper is built so the helper starts with the current result instead
        // of the default false.
        this.lastResult = computeMirrored();
        ensureWrapper();
        // The helper is created once; later calls only refresh lastResult and the wrapper.
        if (this.helper == null) {
            onReceive receiver = this.receiver;
            initializePanelMenu menu = currentMenu();
            onDestroyActionMode host = this.host;
            registerOnBackPressedCallback callback = this.callback;
            boolean enabled = this.enabled;
            boolean result = this.lastResult;
            verifyNotNull checker = this.checker;
            mapNightMode nightMode = this.nightMode;
            this.helper = (onChange) asInterface((TintContextWrapper) new onChange(receiver, menu, host, callback, enabled, result, checker, nightMode));
        }
    }

    @Override
    public final void MediaBrowserCompatItemReceiver() {
        TintContextWrapper wrapper = this.tintWrapper;
        if (wrapper != null) {
            getDefaultImpl(wrapper);
        }
    }

    @Override
    public final void i_() {
        boolean mirroredNow = computeMirrored();
        // Only a changed result triggers update, which is called with the stored fields so the
        // helper receives the new result.
        if (this.lastResult != mirroredNow) {
            this.lastResult = mirroredNow;
            update(this.receiver, this.callback, this.flipped, currentMenu(), this.enabled, this.mirrored, this.host, this.checker, this.nightMode);
        }
    }

    public final void update(onReceive receiver, registerOnBackPressedCallback callback, boolean flipped, initializePanelMenu menu, boolean enabled, boolean mirrored, onDestroyActionMode host, verifyNotNull checker, mapNightMode nightMode) {
        boolean menuChanged;
        this.receiver = receiver;
        this.callback = callback;
        // Holds the old flag first and is then reused for whether it changed; for example, old
        // false and new true gives true and stores the new flag.
        boolean flippedChanged = this.flipped;
        menuChanged = false;
        if (flippedChanged != flipped) {
            this.flipped = flipped;
            flippedChanged = true;
        } else {
            flippedChanged = false;
        }
        // defaultMenu is replaced unless accessgetBookshelfViewModel.onTransact reports the old
        // and new menus as matching.
        if (!accessgetBookshelfViewModel.onTransact(this.defaultMenu, menu)) {
            this.defaultMenu = menu;
            menuChanged = true;
        }
        // Rebuild the wrapper when the source switched or the active default menu changed
        if (flippedChanged || (menuChanged && !flipped)) {
            TintContextWrapper wrapper = this.tintWrapper;
            if (wrapper != null) {
                getDefaultImpl(wrapper);
            }
            // Clearing the field before ensureWrapper makes it build a fresh wrapper instead of
            // taking the branch that reuses the existing one.
            this.tintWrapper = null;
            ensureWrapper();
        }
        // These are stored before computeMirrored, which reads callback and mirrored, so the
        // recomputed result reflects the new arguments.
        this.enabled = enabled;
        this.mirrored = mirrored;
        this.host = host;
        this.checker = checker;
        this.nightMode = nightMode;
        boolean mirroredNow = computeMirrored();
        this.lastResult = mirroredNow;
        onChange helper = this.helper;
        if (helper != null) {
            // The helper gets currentMenu(), so while flipped it sees altMenu rather than the menu
            // argument.
            helper.asBinder(receiver, callback, currentMenu(), enabled, mirroredNow, host, checker, nightMode);
        }
    }

    private boolean computeMirrored() {
        // Direction stays Ltr unless the inherited MediaSessionCompatResultReceiverWrapper check
        // is true; then ThemedSpinnerAdapter derives it from this instance.
        getRelativePercent direction = getRelativePercent.Ltr;
        if (MediaSessionCompatResultReceiverWrapper()) {
            direction = ThemedSpinnerAdapter.RemoteActionCompatParcelizer((TintContextWrapper) this);
        }
        startAsSupportActionMode companion = startAsSupportActionMode.onTransact;
        return startAsSupportActionMode.asInterface(direction, this.callback, this.mirrored);
    }

    private final void ensureWrapper() {
        TintContextWrapper wrapper = this.tintWrapper;
        if (wrapper == null) {
            // While flipped, readMenu is handed to getNavigationIcon.getDefaultImpl; readMenu is
            // the only method here that gives altMenu a non-null value.
            if (this.flipped) {
                getNavigationIcon.getDefaultImpl((setTextMetricsParamsCompat.e1) this, () -> readMenu(this));
            }
            initializePanelMenu menu = currentMenu();
            // A null menu, or a created wrapper whose token check is true, leaves tintWrapper
            // null, so the next call tries again.
            if (menu != null) {
                TintContextWrapper created = menu.getDefaultImpl();
                if (!created.MediaSessionCompatToken().MediaSessionCompatResultReceiverWrapper()) {
                    this.tintWrapper = asInterface(created);
                    return;
                }
            }
        } else if (wrapper != null && !wrapper.MediaSessionCompatToken().MediaSessionCompatResultReceiverWrapper()) {
            asInterface(wrapper);
        }
    }

    private static final Unit readMenu(getTitle node) {
        // AudioAttributesImplApi21Parcelizer reads the same preparePanel.getDefaultImpl() key and
        // compares the result with the cachedMenu stored here.
        invalidatePanelMenu menu = (invalidatePanelMenu) getThemeAttrColor.readLocal((ThemeUtils) node, (ActionBarOverlayLayoutLayoutParams) preparePanel.getDefaultImpl());
        node.cachedMenu = menu;
        node.altMenu = menu != null ? menu.asInterface() : null;
        return Unit.INSTANCE;
    }

    @Override
    public final void AudioAttributesImplApi21Parcelizer() {
        invalidatePanelMenu menu = (invalidatePanelMenu) getThemeAttrColor.readLocal((ThemeUtils) this, (ActionBarOverlayLayoutLayoutParams) preparePanel.getDefaultImpl());
        // Returning early keeps the current wrapper and helper state when the menu read matches
        // cachedMenu.
        if (accessgetBookshelfViewModel.onTransact(menu, this.cachedMenu)) {
            return;
        }
        this.cachedMenu = menu;
        // altMenu is cleared because it was derived from the old cachedMenu.
        this.altMenu = null;
        TintContextWrapper wrapper = this.tintWrapper;
        if (wrapper != null) {
            getDefaultImpl(wrapper);
        }
        this.tintWrapper = null;
        ensureWrapper();
        onChange helper = this.helper;
        if (helper != null) {
            // lastResult is sent as stored, not recomputed.
            helper.asBinder(this.receiver, this.callback, currentMenu(), this.enabled, this.lastResult, this.host, this.checker, this.nightMode);
        }
    }
}
