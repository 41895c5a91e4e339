package com.valnotra.android.reader.activities;

import com.valnotra.android.reader.ValnotraPrefs;

/**
 * The AndroidAnnotations-style subclass of ValnoTraApplication (the generator's plain form): the
 * class the manifest names and the code casts the application to; it makes the settings before
 * the application starts.
 */
public class ValnoTraApplication_ extends ValnoTraApplication {
    @Override
    public void onCreate() {
        init_();
        super.onCreate();
    }

    private void init_() {
        this.prefs = new ValnotraPrefs(this);
    }
}
