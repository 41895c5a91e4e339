/*
 * Keeps at most one wait dialog per fragment, created on show and dropped on dismiss, and shows
 * toast messages that first close that dialog. Every method here does nothing while the fragment
 * has no activity.
 */
package com.valnotra.android.reader.fragments.core;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class BaseWaitDialogFragment extends Fragment {

    private ExtendedWaitDialogWrapper waitDialog;

    public void showWaitDialog(final int stopRequestId) {
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // A second call while a dialog is open keeps the existing one, so repeated calls never
            // stack dialogs.
            if (waitDialog == null) {
                waitDialog = ValnotraUtils.getWaitDialog(activity, getString(R.string.processing_dialog_title), false, stopRequestId);
                waitDialog.show();
            }
        }
    }

    public void dismissWaitDialog() {
        final Activity activity = getActivity();
        // When the activity is gone, the field keeps its value.
        if (activity != null) {
            if (waitDialog != null) {
                waitDialog.dismiss();
                waitDialog = null;
            }
        }
    }

    public void showMessage(String message) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // Any open wait dialog is closed before the message is shown.
            dismissWaitDialog();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLongMessage(String message) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            dismissWaitDialog();
            // Toasts are queued one after another, so the same message stays on screen for about
            // five short toast durations in a row.
            for (int i = 0; i < 5; i++) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
