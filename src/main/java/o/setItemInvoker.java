/*
 * Subclass of setLocalNightMode that carries one extra boolean. asInterface updates that boolean,
 * calls setContentInsetsRelative.onTransact with this object only when the value actually changes,
 * and then forwards its other arguments to the superclass update. applyGroup hands the current
 * boolean to setViewCompositionStrategy.asInterface together with the group.
 */
package o;

import kotlin.Unit;

final class setItemInvoker extends setLocalNightMode {
    private boolean flag;

    private setItemInvoker(boolean flag, verifyNotNull verifyNotNull, getAutoBatteryNightModeManager autoBatteryNightModeManager, boolean primaryFlag, boolean secondaryFlag, calculateHorizontalPadding calculateHorizontalPadding, BookListUiConfig<Unit> bookListUiConfig) {
        // The fifth superclass argument is always null here, and the trailing byte is 0.
        super(verifyNotNull, autoBatteryNightModeManager, primaryFlag, secondaryFlag, null, calculateHorizontalPadding, bookListUiConfig, (byte) 0);
        this.flag = flag;
    }

    public final void asInterface(boolean flag, verifyNotNull verifyNotNull, getAutoBatteryNightModeManager autoBatteryNightModeManager, boolean primaryFlag, boolean secondaryFlag, calculateHorizontalPadding calculateHorizontalPadding, BookListUiConfig<Unit> bookListUiConfig) {
        if (this.flag != flag) {
            this.flag = flag;
            setContentInsetsRelative.onTransact((setNavigationOnClickListener) this);
        }
        super.onTransact(verifyNotNull, autoBatteryNightModeManager, primaryFlag, secondaryFlag, null, calculateHorizontalPadding, bookListUiConfig);
    }

    @Override
    public final void applyGroup(setTransitionGroup group) {
        setViewCompositionStrategy.asInterface(group, this.flag);
    }

    /**
     * The trailing byte is not used; the call simply delegates to the private constructor.
     */
    public setItemInvoker(boolean flag, verifyNotNull verifyNotNull, getAutoBatteryNightModeManager autoBatteryNightModeManager, boolean primaryFlag, boolean secondaryFlag, calculateHorizontalPadding calculateHorizontalPadding, BookListUiConfig bookListUiConfig, byte marker) {
        this(flag, verifyNotNull, autoBatteryNightModeManager, primaryFlag, secondaryFlag, calculateHorizontalPadding, bookListUiConfig);
    }
}
