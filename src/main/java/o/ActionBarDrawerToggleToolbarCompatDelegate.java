/*
 * Adapts a function from EffectScope to Float. It keeps the two values given to the constructor,
 * and on each invoke it returns the float that canTextInput.asBinder computes from them, boxed.
 * The EffectScope argument is never read.
 */
package o;

public final class ActionBarDrawerToggleToolbarCompatDelegate implements getOnPerformSearch<EffectScope, Float> {
    public final ActionBarDrawerToggleFrameworkActionBarDelegate.getDefaultImpl defaultImpl;
    public final ActionBarDrawerToggleFrameworkActionBarDelegate asBinder;

    public ActionBarDrawerToggleToolbarCompatDelegate(ActionBarDrawerToggleFrameworkActionBarDelegate actionBarDrawerToggleFrameworkActionBarDelegate, ActionBarDrawerToggleFrameworkActionBarDelegate.getDefaultImpl defaultImpl) {
        this.asBinder = actionBarDrawerToggleFrameworkActionBarDelegate;
        this.defaultImpl = defaultImpl;
    }

    @Override // o.getOnPerformSearch
    public final Float invoke(EffectScope effectScope) {
        return Float.valueOf(canTextInput.asBinder(this.asBinder, this.defaultImpl));
    }
}
