/*
 * Declares the operations and accessors that implementers provide, mostly keyed on a
 * getChildHorizontalGravity target. Five static helpers fix arguments for common calls: three pass
 * false as a boolean, one passes true, and one passes a null getDrawableCanonical. Several default
 * methods do nothing or return null. constraintDefaults is derived from this object, so
 * implementers only need to supply the abstract members.
 */
package o;

import kotlin.Unit;

public interface ControllerCallbacks
extends setOnQueryTextFocusChangeListener {
    /**
     * Shared handle to the Defaults singleton, whose only query returns false.
     */
    Defaults DEFAULTS = Defaults.INSTANCE;

    /**
     * Forwards to the three-boolean onTransact with false fixed as the first flag, so the caller's
     * two flags become the second and third.
     */
    static void asBinder(ControllerCallbacks callbacks, getChildHorizontalGravity target, boolean first, boolean second) {
        callbacks.onTransact(target, false, first, second);
    }

    /**
     * Calls the two-boolean getDefaultImpl with false as the first flag and the caller's flag as
     * the second.
     */
    static void getDefaultImpl(ControllerCallbacks callbacks, getChildHorizontalGravity target, boolean flag) {
        callbacks.getDefaultImpl(target, false, flag);
    }

    /**
     * Shorthand that calls getDefaultImpl(boolean) with true.
     */
    static void getDefaultImplWithDefaults(ControllerCallbacks callbacks) {
        callbacks.getDefaultImpl(true);
    }

    /**
     * Calls getDefaultImpl(target, boolean) with the flag fixed at false.
     */
    static void getDefaultImplWithDefaults(ControllerCallbacks callbacks, getChildHorizontalGravity target) {
        callbacks.getDefaultImpl(target, false);
    }

    /**
     * Runs asBinder with a null getDrawableCanonical as the third argument and returns its result
     * unchanged.
     */
    static removeChildrenForExpandedActionView getDefaultImpl(ControllerCallbacks callbacks, getBook block, BookListUiConfig action) {
        return callbacks.asBinder(block, action, null);
    }

    /**
     * Computed by passing this callbacks object to getTargetCheckedState.from; implementers may
     * override it.
     */
    default constrain.getDefaultImpl constraintDefaults() {
        return getTargetCheckedState.from(this);
    }

    supportsAutoSizeText autoSizeTextSupport();

    void bind(getChildHorizontalGravity target);

    ConstraintAnchor1.getDefaultImpl constraintAnchorImpl();

    Flow flow();

    isStacked stackedState();

    boolean isActive();

    isLayoutRtl layoutDirection();

    addFirst.asBinder firstBinder();

    setSelectorEnabled selectorState();

    getTab tab();

    bindTab tabBinder();

    maybeHandleMenuActionViaPerformReceiveContent menuActionHandler();

    setVerticalGravity verticalGravity();

    setThumbPosition thumbPosition();

    setFrameEndSchedulerui frameEndScheduler();

    onVoiceClicked voiceClickHandler();

    /**
     * Returns null unless an implementer overrides it, so callers of the default get no wrapper.
     */
    default getWrapper wrapper() {
        return null;
    }

    setInvalidated invalidation();

    setContentInsetsAbsolute contentInsets();

    getRelativePercent relativePercent();

    makeOptionalFitsSystemWindows systemWindowsFitter();

    long asBinder(long value);

    removeChildrenForExpandedActionView asBinder(getBook<? super getShowDividers, ? super getDrawableCanonical, Unit> block, BookListUiConfig<Unit> action, getDrawableCanonical value);

    void asBinder(getChildHorizontalGravity target);

    /**
     * No-op unless overridden.
     */
    default void asInterface() {
    }

    void asInterface(getChildHorizontalGravity target);

    clearAutoSizeConfiguration autoSizeConfiguration();

    void release(getChildHorizontalGravity target);

    /**
     * Ignores both arguments by default; only implementers that need the int variant override it.
     */
    default void release(getChildHorizontalGravity target, int value) {
    }

    /**
     * No-op unless overridden; the float is ignored.
     */
    default void getDefaultImpl(float value) {
    }

    void getDefaultImpl(getChildHorizontalGravity target);

    void getDefaultImpl(getChildHorizontalGravity target, long value);

    void getDefaultImpl(getChildHorizontalGravity target, boolean flag);

    void getDefaultImpl(getChildHorizontalGravity target, boolean first, boolean second);

    void getDefaultImpl(boolean flag);

    Toolbar4 onTransact();

    void onTransact(BookListUiConfig<Unit> action);

    void onTransact(getChildHorizontalGravity target);

    /**
     * No-op unless overridden, unlike the abstract one-argument onTransact(target).
     */
    default void onTransact(getChildHorizontalGravity target, int value) {
    }

    void onTransact(getChildHorizontalGravity target, boolean first, boolean second, boolean third);

    void onTransact(Listener listener);

    getChildHorizontalGravity currentTarget();

    ensureNavButtonView navButtonView();

    setCardBackgroundColor cardBackgroundColorUpdater();

    setApplicationContext applicationContextHolder();

    createBundleWithId bundleFactory();

    setHeight heightUpdater();

    getCardBackgroundColor cardBackgroundColor();

    void refresh();

    void reset();

    setRawTextSize read();

    void setShowLayoutBounds(boolean show);

    fixPrefixAlignment write();

    /**
     * Holder for a constant query; the private constructor keeps INSTANCE as the only instance.
     */
    final class Defaults {
        static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }

        /**
         * Reports false unconditionally; there is no state behind it.
         */
        public static boolean getDefaultImpl() {
            return false;
        }
    }

    /**
     * Callback with a single no-argument event, handed to onTransact(Listener).
     */
    interface Listener {
        void onEvent();
    }
}
