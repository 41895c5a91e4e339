/*
 * Reports the vendor API level of the device's window extensions. It returns 0 when the extensions
 * classes are missing, the call is unsupported, or a null turns up along the way.
 */
package app;

import androidx.window.extensions.WindowExtensionsProvider;

public final class WindowExtensionsVersion {
    public static final WindowExtensionsVersion INSTANCE = new WindowExtensionsVersion();

    static {
        ClassReferences.of(WindowExtensionsVersion.class).getSimpleName();
    }

    private WindowExtensionsVersion() {
    }

    public static int getApiLevel() {
        try {
            return WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError e) {
            VerbosityConfig config = VerbosityConfig.instance;
            LogVerbosity mode = LogVerbosity.LOG;
            return 0;
        } catch (UnsupportedOperationException e) {
            VerbosityConfig config2 = VerbosityConfig.instance;
            VerbosityConfig.quiet();
            LogVerbosity mode2 = LogVerbosity.LOG;
            return 0;
        } catch (NullPointerException e) {
            VerbosityConfig config3 = VerbosityConfig.instance;
            VerbosityConfig.quiet();
            LogVerbosity mode3 = LogVerbosity.LOG;
            return 0;
        }
    }
}
