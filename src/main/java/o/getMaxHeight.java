/*
 * Builds a `getY` result holding a `Typeface` chosen by the runtime type of
 * `hasDependencies.onTransact()`. A null spec or a `ConstraintWidget` goes to the resolver's
 * default lookup. A `getNextChainMember` goes to `resolve` with the same two arguments. A
 * `getLastHorizontalMeasureSpec` has its loader build the typeface with `getOptions()` added. Any
 * other spec type returns null instead of a wrapper.
 */
package o;

import android.graphics.Typeface;

public final class getMaxHeight {

    /**
     * Obtained once in the constructor from `getPreviousChainMember.asBinder()` and reused for
     * every call.
     */
    private final getParent chainResolver;

    public final getY getDefaultImpl(hasDependencies hasDependencies) {
        final addFirst resourceSpec = hasDependencies.onTransact();

        Typeface resolve = null;
        // A null spec takes the same path as `ConstraintWidget`, so a missing spec still resolves
        // by the two plain arguments.
        if (resourceSpec == null || resourceSpec instanceof ConstraintWidget) {
            resolve = chainResolver.getDefaultImpl(hasDependencies.getDefaultImpl(), hasDependencies.asInterface());
        } else if (resourceSpec instanceof getNextChainMember) {
            final getNextChainMember nextChainMember = (getNextChainMember) hasDependencies.onTransact();
            resolve = chainResolver.resolve(nextChainMember, hasDependencies.getDefaultImpl(),
                    hasDependencies.asInterface());
        } else if (resourceSpec instanceof getLastHorizontalMeasureSpec){
            final getLastHorizontalMeasureSpec fontResourceSpec = (getLastHorizontalMeasureSpec) hasDependencies.onTransact();
            final getVerticalMargin loader = fontResourceSpec.getDefaultImpl;

            accessgetBookshelfViewModel.asInterface(loader, "");
            // The cast throws `ClassCastException` if the spec's loader is not a
            // `setVerticalMatchStyle`.
            final setVerticalMatchStyle androidFontLoader = (setVerticalMatchStyle) loader;
            // The loader styles its typeface with the requested weight, style and synthesis.
            Typeface typeface = androidFontLoader.getTypeface(hasDependencies.getDefaultImpl(),
                    hasDependencies.asInterface(), hasDependencies.getOptions());
            resolve = typeface;
        } else {
            // Unrecognised spec types give null, not a wrapped null `Typeface`, so callers must
            // check for it.
            return null;
        }

        return new getY.onTransact(resolve);
    }

    public getMaxHeight() {
        super();

        chainResolver = getPreviousChainMember.asBinder();
    }
}
