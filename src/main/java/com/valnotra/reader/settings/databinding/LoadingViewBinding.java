package com.valnotra.reader.settings.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.view_loading (generated form), the progress overlay the settings
 * screens include as loading_view.
 */
public final class LoadingViewBinding implements ViewBinding {
    public final View rootView;

    private LoadingViewBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LoadingViewBinding bind(View root) {
        return new LoadingViewBinding(root);
    }
}
