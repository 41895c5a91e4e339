/*
 * Creates an instance of a class named at run time through its no-argument constructor and casts
 * it to getHandles, returning null when any of that fails.
 */
package o;

public final class SavedStateViewModelFactory_androidKt {

    public static final getHandles fromClassName(String str) {
        accessgetBookshelfViewModel.checkNotNull((Object) str, "");
        try {
            Object newInstance = Class.forName(str).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            accessgetBookshelfViewModel.checkNotNullExpressionValue(newInstance, "");
            // The cast is inside the try, so a class of the wrong type also ends in the catch and
            // yields null, just like a missing class or constructor.
            return (getHandles) newInstance;
        } catch (Exception unused) {
            accessgetVIEWMODEL_SIGNATUREp.get();
            return null;
        }
    }

    static {
        accessgetBookshelfViewModel.checkNotNullResult(accessgetVIEWMODEL_SIGNATUREp.tagWithPrefix("InputMerger"), "");
    }
}
