/*
 * Caches a wrapper in the holder passed to getOrCreate, rebuilding it from the input read off that
 * holder when needed. create builds a separate wrapper from a fresh default and never stores it.
 */
package o;

public final class BackgroundResourceHelper {
    public static final onDestroyActionMode getOrCreate(onNestedPreFling fling) {
        ActionBarDrawerToggle toggle = closeOptionsMenu.asInterface(fling);
        boolean changed = fling.asBinder(toggle);
        Object value = fling.getStoredValue();
        // A new wrapper is built when fling.asBinder reports the input as changed, or when the
        // slot still holds the shared marker value; otherwise the stored object is reused.
        if (changed || value == onNestedPreFling.getDefaultImpl.asBinder()) {
            AppCompatDelegateImpl3 created = new AppCompatDelegateImpl3(toggle);
            fling.setStoredValue(created);
            value = created;
        }
        return (onDestroyActionMode)(AppCompatDelegateImpl3)value;
    }

    public static final AppCompatDelegateImplAutoBatteryNightModeManager create() {
        return (AppCompatDelegateImplAutoBatteryNightModeManager)new AppCompatDelegateImpl3(Rlayout.of(onProvideKeyboardShortcuts.getDefaultImpl()));
    }

}
