/*
 * Offers a three-button toggle group for the reader's view direction (default, left-to-right,
 * right-to-left) and keeps it in step with a reader-state view model taken from the hosting
 * activity's store. onViewCreated binds the layout, adds the button listener, stores the binding,
 * and only then starts observing state with the view lifecycle. Incoming state checks the button
 * that matches the custom direction. A user selection is mapped back to an EpubViewDirection and
 * passed to changeViewDirection. currentButton and the listener's id mapping are inverses, with
 * NONE standing for the default button.
 */
package com.valnotra.reader.epub.ui.settings.advanced;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubViewDirection;
import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubSettingsDirectionBinding;
import com.google.android.material.button.MaterialButtonToggleGroup;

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

public final class EpubDirectionFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Valid only while the view exists; onDestroyView resets it to null.
     */
    private FragmentEpubSettingsDirectionBinding _binding;
    /**
     * The producer chain gives the activity's ViewModelStore, so this fragment and the activity
     * hold the same state object rather than a fragment-scoped copy.
     */
    private final Lazy readerStateViewModel$delegate = getChildCount.RemoteActionCompatParcelizer(getChild.NONE, new ReaderStateViewModelProducer());
    /**
     * Lazily created id-to-view cache, cleared in onDestroyView.
     */
    private HashMap _$_findViewCache;

    public EpubDirectionFragment() {
        // The layout is inflated by Fragment from this id; this class only binds to it.
        super(R.layout.fragment_epub_settings_direction);
    }

    private final FragmentEpubSettingsDirectionBinding getBinding() {
        FragmentEpubSettingsDirectionBinding binding = this._binding;
        getWrapped.write(binding);
        return binding;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentEpubSettingsDirectionBinding bind = FragmentEpubSettingsDirectionBinding.bind(view);
        bind.directionToggleGroup.addOnButtonCheckedListener(new DirectionButtonListener());
        // Must be set before observe, because the observer reads the group through getBinding.
        this._binding = bind;
        // Observing with getViewLifecycleOwner ends delivery when the view goes away, so updates
        // never reach a null binding after onDestroyView.
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), new ReaderStateObserver());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops view references while the fragment itself may live on, for example on the back
        // stack.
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
     * Looks up the id under getView on a cache miss and stores the result even when it is null, so
     * that id is searched again next time. Returns null, caching nothing, before the view exists.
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
         * No arguments are needed, because the shown direction is read from the shared view model.
         */
        public final EpubDirectionFragment newInstance() {
            return new EpubDirectionFragment();
        }
    }

    private final class ReaderStateObserver implements Observer<EpubReaderState> {
        ReaderStateObserver() {
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(EpubReaderState epubReaderState) {
            EpubViewDirection epubViewDirection = epubReaderState.getCustomViewDirection();
            // A null custom direction leaves the toggle group's current selection untouched.
            if (epubViewDirection != null) {
                // check fires onButtonChecked with true for the newly checked button. For example,
                // LTR checks ltr_button, and the listener then sends LTR straight back to the view
                // model.
                EpubDirectionFragment.this.getBinding().directionToggleGroup.check(EpubDirectionFragment.this.currentButton(epubViewDirection));
            }
        }
    }

    // Resolves the reader state view model shared with the hosting activity.
    private final class ReaderStateViewModelProducer extends onAttachedToWindow implements getMenuWrapper {
        ReaderStateViewModelProducer() {
            super(0);
        }

        @Override
        public final ViewModel invoke() {
            return getOnBackPressedDispatcher.MediaBrowserCompat$CustomActionResultReceiver(EpubDirectionFragment.this,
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
            FragmentActivity activity = EpubDirectionFragment.this.requireActivity();
            ViewModelStoreOwner storeOwner = activity;
            // requireActivity throws when the fragment is detached, and the cast needs the
            // activity to also be a centerButton.
            centerButton registryOwner = (centerButton) EpubDirectionFragment.this.requireActivity();
            ViewModelStore viewModelStore = storeOwner.getViewModelStore();
            return new access$300(viewModelStore, registryOwner);
        }
    }

    private final class DirectionButtonListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
        DirectionButtonListener() {
        }

        @Override // com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
        public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int i, boolean z) {
            EpubViewDirection epubViewDirection;
            // Unchecked events are ignored, so the group unchecking the previous button produces
            // no call. Only the newly checked button reports a direction.
            if (z) {
                EpubReaderStateViewModel viewModel = EpubDirectionFragment.this.getReaderStateViewModel();
                if (i == R.id.default_button) {
                    epubViewDirection = EpubViewDirection.NONE;
                } else if (i == R.id.ltr_button) {
                    epubViewDirection = EpubViewDirection.LTR;
                } else if (i == R.id.rtl_button) {
                    epubViewDirection = EpubViewDirection.RTL;
                } else {
                    // Any unrecognised id is treated like default_button and maps to NONE.
                    epubViewDirection = EpubViewDirection.NONE;
                }
                viewModel.changeViewDirection(epubViewDirection);
            }
        }
    }

    /**
     * The default case covers NONE and any other non-LTR, non-RTL value, so NONE maps to
     * default_button and then back to NONE through the listener. Callers must pass a non-null
     * direction, which the observer guarantees by checking first.
     */
    private final int currentButton(EpubViewDirection epubViewDirection) {
        switch (epubViewDirection) {
            case LTR:
                return R.id.ltr_button;
            case RTL:
                return R.id.rtl_button;
            default:
                return R.id.default_button;
        }
    }
}
