/*
 * Single process-wide instance that keeps the application context, a public status code and a
 * one-thread executor that runs submitted tasks one after another. BookKeysOptimizerTask reads the
 * context through getAppContext and writes status.
 */
package com.valnotra.android.reader.utils;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BookKeysOptimizer {

    public int status = 0;

    private Context appContext;

    public ExecutorService executor = Executors.newFixedThreadPool(1);


    private static BookKeysOptimizer instance;
    public static BookKeysOptimizer getInstance(Context context) {
        if(instance == null) {
            instance = new BookKeysOptimizer(context);
        }
        return instance;
    }

    private BookKeysOptimizer(Context context) {
        // Keeps the application context rather than the caller's, because the static instance
        // outlives any single screen.
        appContext = context.getApplicationContext();
    }

    static Context getAppContext(BookKeysOptimizer optimizer) {
        return optimizer.appContext;
    }

}
