package com.valnotra.android.reader.fragments.bookshelf;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Base class of bookshelf views.
 * Gives typed access to the containing activity.
 */

public class BaseBookshelfFragment<A> extends Fragment {
    public A getHomeActivity() {
        Activity activity = getActivity();
        // Null when detached or finishing; the cast is unchecked, so a host of the wrong type
        // fails only where A is used.
        return activity == null||activity.isFinishing()? null:(A)activity;
    }

    /**
     * check whether the containing activity exists and is not finishing
     */
    public boolean checkHomeActivity() {
        A activity = getHomeActivity();
        return activity != null;
    }
}
