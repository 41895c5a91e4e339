/*
 * Wraps the dictionary-settings header layout, whose root is itself the title TextView, so
 * rootView and titleTextView refer to the same object. Both inflate overloads go through bind.
 * bind casts the root directly instead of searching for a child view.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnotra.reader.ui.common.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingsDictionaryHeaderBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView titleTextView;

    private ItemSettingsDictionaryHeaderBinding(TextView rootView,
            TextView titleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }

    @Override
    public final TextView getRoot() {
        return rootView;
    }

    public static ItemSettingsDictionaryHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSettingsDictionaryHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and added afterwards only if
        // requested, so parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_settings_dictionary_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSettingsDictionaryHeaderBinding bind(View rootView) {
        // A null root is rejected here with NullPointerException. A root that is not a TextView
        // fails with ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView titleTextView = (TextView) rootView;

        return new ItemSettingsDictionaryHeaderBinding((TextView) rootView, titleTextView);
    }
}
