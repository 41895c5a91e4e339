/*
 * Shows a short toast through the host activity, skipping it when the fragment is detached or the
 * activity is finishing, and posting it to the UI thread when called from any other thread.
 */
package com.valnotra.android.reader.fragments;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {

    protected void showToastMessage(final String message) {
        final FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (activity.getMainLooper().getThread() == Thread.currentThread()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } else {
                activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
            }
        }
    }

}
