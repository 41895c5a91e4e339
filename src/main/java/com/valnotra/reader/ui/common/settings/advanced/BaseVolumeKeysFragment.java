/*
 * Provides the shared volume-keys settings screen. The fragment inflates its layout through
 * VolumeKeysBindingInflater. setupView wires the switch so that every toggle reaches the
 * subclass's changeVolumeKeysMode. updateThemeColors lets callers recolour the label. Both
 * setupView and updateThemeColors read getBinding(), so they can only run while the fragment's
 * view exists.
 */
package com.valnotra.reader.ui.common.settings.advanced;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsVolumeKeysBinding;

import o.BindingFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public abstract class BaseVolumeKeysFragment extends BindingFragment<FragmentSettingsVolumeKeysBinding> {
    public BaseVolumeKeysFragment() {
        super(R.layout.fragment_settings_volume_keys);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsVolumeKeysBinding> getBindingInflater() {
        // Hands the base class one shared singleton instead of building a new inflater for each
        // fragment.
        return (Function3) VolumeKeysBindingInflater.INSTANCE;
    }

    @Override
    public void setupView() {
        final BaseVolumeKeysFragment fragment;
        fragment = this;
        getBinding().volumeKeysSwitch.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            Intrinsics.checkNotNullParameter(buttonView, "");
            fragment.changeVolumeKeysMode(isChecked);
        }));
    }

    public final void updateThemeColors(final ReaderThemeColors themeColors) {
        Intrinsics.checkNotNullParameter(themeColors, "");
        getBinding().volumeKeysLabelTextView.setTextColor(themeColors.getItemsColor());
    }

    /**
     * Receives the new checked state on every toggle of the switch; each subclass decides what the
     * changed mode does.
     */
    protected abstract void changeVolumeKeysMode(final boolean p0);
}
