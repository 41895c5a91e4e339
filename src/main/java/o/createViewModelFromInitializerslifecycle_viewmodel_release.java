/*
 * Holds a tag string that is computed once in the static initializer from a fixed string by
 * accessgetVIEWMODEL_SIGNATUREp.getDefaultImpl and exposed through getTag.
 */
package o;

public final class createViewModelFromInitializerslifecycle_viewmodel_release {
    public static final String getTag() {
        return TAG;
    }
    private static final String TAG;

	static {
        String s = accessgetVIEWMODEL_SIGNATUREp.getDefaultImpl("BrdcstRcvrCnstrntTrckr");
        accessgetBookshelfViewModel.e1(s, "");
        TAG = s;
    }
}
