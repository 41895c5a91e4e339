package o;

import android.app.Application;

final class setScrubbingModeEnabled {
    public static final setScrubbingModeEnabled INSTANCE = new setScrubbingModeEnabled();

    private setScrubbingModeEnabled() {
    }

    public final String onTransact() {
        // Application.getProcessName exists only from API 28; its result goes through a null check
        // before returning.
        String processName = Application.getProcessName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(processName, "");
        return processName;
    }
}
