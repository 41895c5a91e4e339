/*
 * Decides whether the current process is the one a ProcessConfig names. matchesProcessName obtains
 * the current name from getProcessName, which asks ProcessNameApi28 on API 28 and later. On older
 * versions it calls ActivityThread.currentProcessName by reflection, and falls back to finding
 * this pid among the running app processes when that throws or gives a non-String result. The
 * static block checks that the logging tag can be created.
 */
package app;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public final class ProcessNames {
    static {
        Checks.checkValue(WorkLog.tag("ProcessUtils"), "");
    }

    public static final boolean matchesProcessName(Context context, ProcessConfig config) {
        Checks.checkParameter(context, "");
        Checks.checkParameter(config, "");
        String processName = getProcessName(context);
        CharSequence charSequence = (CharSequence) config.processName;
        // A null or empty configured name means the default process is wanted, so the current name
        // is compared with the application's processName; for example, a configured name of
        // ":worker" is compared with the current name as given.
        return charSequence == null || charSequence.length() == 0 ? Checks.areEqual((Object) processName, (Object) context.getApplicationInfo().processName) : Checks.areEqual((Object) processName, (Object) config.processName);
    }

    private static final String getProcessName(Context context) {
        Object obj;
        if (Build.VERSION.SDK_INT >= 28) {
            return ProcessNameApi28.INSTANCE.processName();
        }
        try {
            // Passing false loads ActivityThread without running its static initializers, using
            // the class loader of Transformations.
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, Transformations.class.getClassLoader()).getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            Checks.checkNotNull(invoke);
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (Throwable th) {
            WorkLog.instance();
        }
        // Fall back to looking up this process among the running app processes.
        int myPid = android.os.Process.myPid();
        // "activity" is the ActivityManager system service name.
        Object systemService = context.getSystemService("activity");
        Checks.checkExpressionValue(systemService, "");
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
        // A null list or no entry with this pid yields null, so matchesProcessName compares null
        // with the expected name.
        if (runningAppProcesses != null) {
            Iterable iterable = runningAppProcesses;
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                Object next = it.next();
                if (((ActivityManager.RunningAppProcessInfo) next).pid == myPid) {
                    obj = next;
                    break;
                }
            }
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) obj;
            if (runningAppProcessInfo != null) {
                return runningAppProcessInfo.processName;
            }
            return null;
        }
        return null;
    }
}
