package com.valnotra.android.reader;

import com.valnotra.android.reader.activities.ValnoTraApplication_;

/**
 * The manifest's application for the tests (robolectric.properties): Robolectric makes a new
 * application for every test in one class loader, so the Koin that the last one started is stopped
 * before the real onCreate starts it again.
 */
public class TestApplication extends ValnoTraApplication_ {
    @Override
    public void onCreate() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        // Robolectric-only: on API 28+ it leaves ApplicationInfo.processName null and sets the package
        // name only on its PackageManager's copy, which is a separate object once the manifest has
        // <application> meta-data (the Facebook SDK's). WorkManager then takes this process for a
        // secondary one and its GreedyScheduler never runs work. A device always names the process.
        if (getApplicationInfo().processName == null) getApplicationInfo().processName = getPackageName();
        resetWorkManager();
        forgetFileProviderPaths();
        // A device has an android_id; Robolectric's has none, and the start builds the session from it
        // (the WorkManager module is created eagerly and needs the session).
        android.provider.Settings.Secure.putString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        super.onCreate();
    }

    /** FileProvider keeps the roots it read in a static map: the last test's data folder is not this one's. */
    private static void forgetFileProviderPaths() {
        try {
            java.lang.reflect.Field field = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            field.setAccessible(true);
            ((java.util.Map<?, ?>) field.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's WorkManager module initializes WorkManager once per Koin start: forget the last one. */
    public static void resetWorkManager() {
        try {
            for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
