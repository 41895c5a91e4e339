package com.valnotra.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resource package: the app's own resources and the merged libraries' themes load under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    /** The app starts Koin in onCreate; Robolectric makes a new app for every test. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void appAndLibraryResourcesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.valnotra.android.reader", app.getPackageName());
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());

        ContextThemeWrapper themed = new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_DayNight);
        TypedArray a = themed.obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.colorPrimary});
        assertTrue(a.hasValue(0));
        a.recycle();
    }
}
