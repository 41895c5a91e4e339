/*
 * Checks once, at class load, whether android.os.Build can be loaded, and stores the answer in
 * hasBuildInfo.
 */
package app;

public final class AndroidEnvironment {
    // true when android.os.Build can be loaded
    static final boolean hasBuildInfo;

    static {
        Object obj;
        try {
            TapZone.Companion companion = TapZone.COMPANION;
            obj = TapZone.wrap(Class.forName("android.os.Build"));
        } catch (Throwable error) {
            TapZone.Companion companion = TapZone.COMPANION;
            ErrorHooks.onCaught(error, "");
            obj = TapZone.wrap(new TapZone.Failure(error));
        }
        hasBuildInfo = TapZone.isSuccess(obj);
    }
}
