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
        super.onCreate();
    }
}
