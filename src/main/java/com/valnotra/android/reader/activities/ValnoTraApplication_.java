package com.valnotra.android.reader.activities;

/**
 * The AndroidAnnotations-style subclass of ValnoTraApplication (the generator's plain form): the
 * class the manifest names and the code casts the application to.
 */
public class ValnoTraApplication_ extends ValnoTraApplication {
}
