/*
 * Single shared holder that exposes the QUIET log verbosity through quiet(). The private
 * constructor leaves the instance field as the only object of this class.
 */
package app;

public final class VerbosityConfig {
    public static final VerbosityConfig instance = new VerbosityConfig();
    private static final LogVerbosity quietObserver = LogVerbosity.QUIET;

    private VerbosityConfig() {
    }

    public static LogVerbosity quiet() {
        return quietObserver;
    }
}
