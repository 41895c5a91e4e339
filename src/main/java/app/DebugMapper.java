/*
 * Casts the second argument to GuideEnd and returns the result of Debug.wrap on it.
 */
package app;

public final class DebugMapper implements BinaryFunction {
    @Override
    public final Object invoke(Object spinnerArg, Object guideArg) {
        AppCompatSpinnerApi23Impl spinner = (AppCompatSpinnerApi23Impl) spinnerArg;
        return Debug.wrap((GuideEnd) guideArg);
    }
}
