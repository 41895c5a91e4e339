/*
 * Wraps the volume-keys settings layout. inflate builds
 * R.layout.fragment_epub_settings_volume_keys, may add it to a parent, and hands the root to bind.
 * bind looks up the label and the switch by id and stores them with the root in an immutable
 * holder. bind can also be called directly on a tree inflated elsewhere, provided its root is a
 * RelativeLayout that holds both ids. Callers use the public final fields and give getRoot to the
 * framework.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.epub.ui.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentEpubSettingsVolumeKeysBinding implements ViewBinding
{
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root itself instead of looking
     * it up by id.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final TextView volumeKeysLabelTextView;

    @NonNull
    public final SwitchMaterial volumeKeysSwitch;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private FragmentEpubSettingsVolumeKeysBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull RelativeLayout containerLayout,
                                                  @NonNull TextView volumeKeysLabelTextView,
                                                  @NonNull SwitchMaterial volumeKeysSwitch)
    {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.volumeKeysLabelTextView = volumeKeysLabelTextView;
        this.volumeKeysSwitch = volumeKeysSwitch;
    }

    @NonNull
    public static FragmentEpubSettingsVolumeKeysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpubSettingsVolumeKeysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters that fit it, but
        // attaching is left to the addView below. So parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_epub_settings_volume_keys, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpubSettingsVolumeKeysBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException before any id is checked.
        RelativeLayout containerLayout = (RelativeLayout) rootView;

        int id;
        // Each step stores its id before searching. A break therefore leaves id naming the first
        // view that was not found, and this order decides which id is reported when several are
        // absent.
        missingId: {
            id = R.id.volume_keys_label_text_view;
            TextView volumeKeysLabelTextView = rootView.findViewById(id);
            if (volumeKeysLabelTextView == null) {
                break missingId;
            }

            id = R.id.volume_keys_switch;
            SwitchMaterial volumeKeysSwitch = rootView.findViewById(id);
            if (volumeKeysSwitch == null) {
                break missingId;
            }

            return new FragmentEpubSettingsVolumeKeysBinding((RelativeLayout) rootView, containerLayout,
                    volumeKeysLabelTextView, volumeKeysSwitch);
        }

        // getResourceName turns the int id into its resource name, so the message says which view
        // the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
