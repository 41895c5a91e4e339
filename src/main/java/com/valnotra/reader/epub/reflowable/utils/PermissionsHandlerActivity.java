/*
 * Asks for permission to read external storage each time it starts. It runs
 * PermissionsKt.onGrantedResolver() only when the first result is granted, and closes itself after
 * any answer to its request.
 */
package com.valnotra.reader.epub.reflowable.utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.NoSuchElementException;

public final class PermissionsHandlerActivity extends Activity {
    @Override // android.app.Activity
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length != 0) {
                if (grantResults.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                // Zero is PackageManager.PERMISSION_GRANTED; only the first entry matters because
                // a single permission is requested.
                if (grantResults[0] == 0) {
                    PermissionsKt.onGrantedResolver();
                }
            }
            finish();
        }
    }

    @Override // android.app.Activity
    protected final void onStart() {
        super.onStart();
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
    }
}
