/*
 * Singleton that returns the current process name through Application.getProcessName, which
 * Android provides from API level 28 on.
 */
package o;

import android.app.Application;

final class ProcessNameApi28 {
    public static final ProcessNameApi28 INSTANCE = new ProcessNameApi28();

    private ProcessNameApi28() {
    }

    public final String processName() {
        String processName = Application.getProcessName();
        // A null name fails this Kotlin check and throws instead of being returned.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(processName, "");
        return processName;
    }
}
