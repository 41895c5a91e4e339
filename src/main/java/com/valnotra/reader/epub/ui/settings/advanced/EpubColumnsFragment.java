/*
 * Shows one switch that moves the EPUB reader between one and two columns, and keeps that switch
 * in step with a reader-state view model taken from the hosting activity's store. When the view is
 * created, the fragment binds the inflated layout, attaches the switch listener, stores the
 * binding and then observes reader state with the view lifecycle. Each state update recolours the
 * label and switch from the theme colours, if any, and sets the switch from the column mode. Each
 * user toggle sends the matching column mode back to the view model.
 */
package com.valnotra.reader.epub.ui.settings.advanced;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.core.EpubColumnMode;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubSettingsColumnsBinding;

import java.util.HashMap;

import kotlin.Lazy;

import o.access$300;
import o.centerButton;
import o.dispatchTouchEvent;
import o.getChild;
import o.getChildCount;
import o.getMenuWrapper;
import o.getOnBackPressedDispatcher;
import o.getWrapped;
import o.onActionModeStarted;
import o.onAttachedToWindow;
import o.setOverflowReserved;
import o.supportNavigateUpTo;

public final class EpubColumnsFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Non-null only between onViewCreated and onDestroyView; outside that window getBinding must
     * not be called.
     */
    private FragmentEpubSettingsColumnsBinding _binding;
    /**
     * Built through ReaderStateViewModelProducer, whose owner producer hands over the activity's
     * ViewModelStore, so the instance belongs to the activity and not to this fragment.
     */
    private final Lazy readerStateViewModel$delegate = getChildCount.RemoteActionCompatParcelizer(getChild.NONE, new ReaderStateViewModelProducer());
    /**
     * Maps view ids to views found under the root view; created on the first lookup and emptied
     * when the view is destroyed.
     */
    private HashMap _$_findViewCache;

    public EpubColumnsFragment() {
        // Fragment inflates this layout itself; onViewCreated only binds to the inflated view and
        // does not inflate it again.
        super(R.layout.fragment_epub_settings_columns);
    }

    /**
     * Called in this file only from the observer and from updateThemeColors, and both run while
     * the view exists.
     */
    private final FragmentEpubSettingsColumnsBinding getBinding() {
        FragmentEpubSettingsColumnsBinding binding = this._binding;
        getWrapped.write(binding);
        return binding;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentEpubSettingsColumnsBinding bind = FragmentEpubSettingsColumnsBinding.bind(view);
        bind.columnsSwitch.setOnCheckedChangeListener(new ColumnsSwitchListener());
        // Stored before observing, so the observer never reads a null binding through getBinding.
        this._binding = bind;
        // Tying the observer to the view lifecycle owner stops updates once the view is torn down,
        // which matches the lifetime of _binding. A new observer is added each time the view is
        // recreated.
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), new ReaderStateObserver());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped here rather than kept with the old view tree.
        this._binding = null;
        _$_clearFindViewByIdCache();
    }

    private final EpubReaderStateViewModel getReaderStateViewModel() {
        return (EpubReaderStateViewModel) this.readerStateViewModel$delegate.IconCompatParcelizer();
    }

    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for an id, or looks it up under getView and caches the result. A
     * failed lookup stores null, so a later call for that id searches again. When there is no view
     * yet, it returns null and caches nothing.
     */
    public final View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(dispatchTouchEvent marker) {
            this();
        }

        /**
         * Takes no arguments; everything the screen shows comes from the shared view model.
         */
        public final EpubColumnsFragment newInstance() {
            return new EpubColumnsFragment();
        }
    }

    private final class ColumnsSwitchListener implements CompoundButton.OnCheckedChangeListener {
        ColumnsSwitchListener() {
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            // Checked means two columns and unchecked means one. This is the inverse of the test
            // the observer uses to set the switch.
            EpubColumnsFragment.this.getReaderStateViewModel().changeColumnMode(z ? EpubColumnMode.TWO : EpubColumnMode.ONE);
        }
    }

    // Resolves the reader state view model shared with the hosting activity.
    private final class ReaderStateViewModelProducer extends onAttachedToWindow implements getMenuWrapper {
        ReaderStateViewModelProducer() {
            super(0);
        }

        @Override
        public final ViewModel invoke() {
            return getOnBackPressedDispatcher.MediaBrowserCompat$CustomActionResultReceiver(EpubColumnsFragment.this,
                    (setOverflowReserved) null, (getMenuWrapper) null, new ActivityStoreOwnerProducer(),
                    onActionModeStarted.MediaBrowserCompat$CustomActionResultReceiver(EpubReaderStateViewModel.class),
                    (getMenuWrapper) null);
        }
    }

    // Supplies the activity's view model store as the owner of the shared view model.
    private final class ActivityStoreOwnerProducer extends onAttachedToWindow<access$300> implements getMenuWrapper<access$300> {
        ActivityStoreOwnerProducer() {
            super(0);
        }

        @Override
        public final access$300 invoke() {
            FragmentActivity activity = EpubColumnsFragment.this.requireActivity();
            ViewModelStoreOwner storeOwner = activity;
            // requireActivity throws if the fragment is not attached, and this cast fails unless
            // the activity is also a centerButton.
            centerButton registryOwner = (centerButton) EpubColumnsFragment.this.requireActivity();
            ViewModelStore viewModelStore = storeOwner.getViewModelStore();
            return new access$300(viewModelStore, registryOwner);
        }
    }

    private final class ReaderStateObserver implements Observer<EpubReaderState> {
        ReaderStateObserver() {
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(EpubReaderState epubReaderState) {
            // With no theme colours, the label and switch keep the colours they already have.
            supportNavigateUpTo themeColors = epubReaderState.getTheme().getThemeColors();
            if (themeColors != null) {
                EpubColumnsFragment.this.updateThemeColors(themeColors);
            }
            FragmentEpubSettingsColumnsBinding binding = EpubColumnsFragment.this.getBinding();
            SwitchCompat switchCompat = binding.columnsSwitch;
            // CompoundButton calls its listener only when the checked state actually changes.
            // Echoing the current mode therefore does not call changeColumnMode, while a changed
            // state sends that same mode straight back to the view model.
            switchCompat.setChecked(epubReaderState.getColumnMode() == EpubColumnMode.TWO);
        }
    }

    private final void updateThemeColors(supportNavigateUpTo themeColors) {
        FragmentEpubSettingsColumnsBinding binding = getBinding();
        // One colour for every state, so the track tint is the same whether the switch is checked
        // or not.
        ColorStateList valueOf = ColorStateList.valueOf(themeColors.write);
        binding.columnsLabelTextView.setTextColor(valueOf);
        SwitchCompat switchCompat = binding.columnsSwitch;
        switchCompat.setTrackTintList(valueOf);
    }
}
