/*
 * Asks for storage read permission as soon as the screen starts, then closes itself. The result
 * callback calls PermissionsKt.onGrantedResolver only when the permission is granted, and finishes
 * the activity on both grant and denial.
 */
package com.valnotra.reader.epub.ui.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;

import o.NullChecks;

public final class PermissionsHandlerActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private HashMap viewCache;

    @Override
    protected final void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the request is made again if the
        // activity restarts before finishing. Request code 1 ties the request to the check in the
        // callback.
        ActivityCompat.requestPermissions((Activity) this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        NullChecks.checkNotNullParameter(permissions, "permissions");
        NullChecks.checkNotNullParameter(grantResults, "grantResults");
        // Results for other request codes are ignored and do not finish the activity.
        if (requestCode != 1) {
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED. An empty result array, as from an interrupted
        // request, counts as denial.
        if (grantResults.length != 0 && grantResults[0] == 0) {
            PermissionsKt.onGrantedResolver();
        }
        finish();
    }

    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
