/*
 * Shows two stepper controls, one for vertical and one for horizontal reading margins, whose
 * decrease and increase actions call the matching EpubReaderStateViewModel methods. The view model
 * is reached through a Lazy built in the constructor, with an owner supplier that wraps the
 * hosting activity's ViewModelStore. onViewCreated first binds the layout and attaches four local
 * action classes to the two buttons. It then observes the reader state with the view lifecycle
 * owner, pushing each margin value and the theme colors into its button. The binding is valid only
 * between onViewCreated and onDestroyView.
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
import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubSettingsMarginsBinding;

import java.util.AbstractMap;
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
import o.invalidateCache;
import o.onActionModeStarted;
import o.onAttachedToWindow;
import o.setOverflowReserved;

/**
 * Controls for change a reading fragment paddings.
 */
public final class EpubMarginsFragment extends Fragment {

    /**
     * The instance creator.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Nullable fragment binding variable.
     */
    private FragmentEpubSettingsMarginsBinding _binding;
    /**
     * Only the suppliers are built in the constructor, so the activity is not required until the
     * view model is first requested.
     */
    private final Lazy readerStateViewModel$delegate;
    /**
     * Maps ids to views for _$_findCachedViewById; it is null until first use and emptied in
     * onDestroyView.
     */
    private HashMap _$_findViewCache;

    public EpubMarginsFragment() {
        // The base Fragment inflates this layout, and onViewCreated receives its root.
        super(R.layout.fragment_epub_settings_margins);
        final setOverflowReserved qualifier = null;
        final getMenuWrapper noFunction = null;
        // Supplies the activity as owner, so this screen and other users of the activity's store
        // can share one reader state.
        final getMenuWrapper<access$300> owner = (getMenuWrapper) new ActivityViewModelOwnerProvider(this);
        this.readerStateViewModel$delegate = getChildCount.RemoteActionCompatParcelizer(getChild.NONE,
                (getMenuWrapper) new ReaderStateViewModelProvider(this, qualifier, noFunction, owner, noFunction));
    }

    /**
     * Getting non-null fragment binding variable.
     */
    private FragmentEpubSettingsMarginsBinding getBinding() {
        final FragmentEpubSettingsMarginsBinding binding = this._binding;
        getWrapped.write(binding);
        return binding;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        getWrapped.MediaBrowserCompat$CustomActionResultReceiver(view, "view");
        super.onViewCreated(view, bundle);
        setupView(view);
        // Runs after setupView, because the observer calls getBinding, which depends on _binding
        // being set there.
        setupViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so the destroyed views are not retained; the observer is bound to the
        // view lifecycle owner, which ends with the view.
        this._binding = null;
        this._$_clearFindViewByIdCache();
    }

    /**
     * Setup a view references, button clicks and etc.
     *
     * @param view The fragment view.
     */
    private void setupView(final View view) {
        final FragmentEpubSettingsMarginsBinding binding = FragmentEpubSettingsMarginsBinding.bind(view);
        // Each of the four local classes wraps one view model call as a no-argument callback, and
        // each invoke returns invalidateCache's shared value as its result.
        final class DecreaseVerticalMarginAction extends onAttachedToWindow implements getMenuWrapper {
            DecreaseVerticalMarginAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                EpubMarginsFragment.this.getReaderStateViewModel().decreaseVerticalMargin();
                return invalidateCache.MediaBrowserCompat$CustomActionResultReceiver;
            }
        }
        // Vertical control: decrease is wired here and increase just below, each as its own action
        // instance.
        binding.verticalMarginsButton.setDecreaseClickAction((getMenuWrapper) new DecreaseVerticalMarginAction());
        final class IncreaseVerticalMarginAction extends onAttachedToWindow implements getMenuWrapper {
            IncreaseVerticalMarginAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                EpubMarginsFragment.this.getReaderStateViewModel().increaseVerticalMargin();
                return invalidateCache.MediaBrowserCompat$CustomActionResultReceiver;
            }
        }
        binding.verticalMarginsButton.setIncreaseClickAction((getMenuWrapper) new IncreaseVerticalMarginAction());
        final class DecreaseHorizontalMarginAction extends onAttachedToWindow implements getMenuWrapper {
            DecreaseHorizontalMarginAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                EpubMarginsFragment.this.getReaderStateViewModel().decreaseHorizontalMargin();
                return invalidateCache.MediaBrowserCompat$CustomActionResultReceiver;
            }
        }
        // Horizontal control, wired the same way as the vertical one but calling the horizontal
        // margin methods.
        binding.horizontalMarginsButton.setDecreaseClickAction((getMenuWrapper) new DecreaseHorizontalMarginAction());
        final class IncreaseHorizontalMarginAction extends onAttachedToWindow implements getMenuWrapper {
            IncreaseHorizontalMarginAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                EpubMarginsFragment.this.getReaderStateViewModel().increaseHorizontalMargin();
                return invalidateCache.MediaBrowserCompat$CustomActionResultReceiver;
            }
        }
        binding.horizontalMarginsButton.setIncreaseClickAction((getMenuWrapper) new IncreaseHorizontalMarginAction());
        final invalidateCache unit = invalidateCache.MediaBrowserCompat$CustomActionResultReceiver;
        // Assigned last, after all four actions are attached, so getBinding sees a fully wired
        // binding.
        this._binding = binding;
    }

    /**
     * Setup a [EpubReaderStateViewModel] and his observers.
     */
    private void setupViewModel() {
        this.getReaderStateViewModel().getReaderState().observe(this.getViewLifecycleOwner(), (androidx.lifecycle.Observer<? super EpubReaderState>)new Observer<EpubReaderState>() {
            @Override
            public final void onChanged(final EpubReaderState epubReaderState) {
                // The margin values shown on each button come from the delivered reader state, so
                // a step call made from the actions above appears here once the state changes;
                // theme colors are passed as they are, even if null.
                EpubMarginsFragment.this.getBinding().verticalMarginsButton
                        .updateState(epubReaderState.getMargins().getVerticalMargin(), epubReaderState.getTheme().getThemeColors());
                EpubMarginsFragment.this.getBinding().horizontalMarginsButton
                        .updateState(epubReaderState.getMargins().getHorizontalMargin(), epubReaderState.getTheme().getThemeColors());
            }
        });
    }

    /**
     * Getting a [EpubReaderStateViewModel].
     */
    private EpubReaderStateViewModel getReaderStateViewModel() {
        // The cast narrows the Lazy's value; every action class and the observer reach the view
        // model only through this method.
        return (EpubReaderStateViewModel) this.readerStateViewModel$delegate.IconCompatParcelizer();
    }

    public final void _$_clearFindViewByIdCache() {
        final AbstractMap map = this._$_findViewCache;
        // There is nothing to clear when no cached lookup has happened yet.
        if (map != null) {
            map.clear();
        }
    }

    public final View _$_findCachedViewById(final int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(id);
        // A null entry, whether never looked up or not found before, triggers a fresh
        // findViewById, and its result is cached even when that result is null.
        if (view == null) {
            final View root = getView();
            if (root == null) {
                // Returns null without caching while the fragment has no view.
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    public static final class ActivityViewModelOwnerProvider extends onAttachedToWindow<access$300>
            implements getMenuWrapper<access$300> {
        private final Fragment fragment;

        public ActivityViewModelOwnerProvider(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final access$300 invoke() {
            final access$300.read companion = access$300.write;
            final FragmentActivity activity = this.fragment.requireActivity();
            getWrapped.read(activity, "requireActivity()");
            // FragmentActivity implements ViewModelStoreOwner, so this cast succeeds for any host.
            final ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)activity;
            // The activity is also cast to centerButton and stored together with its
            // ViewModelStore.
            final centerButton stateOwner = (centerButton)this.fragment.requireActivity();
            getWrapped.MediaBrowserCompat$CustomActionResultReceiver(storeOwner, "storeOwner");
            final ViewModelStore viewModelStore = storeOwner.getViewModelStore();
            getWrapped.read(viewModelStore, "storeOwner.viewModelStore");
            // Combines the activity's store and the activity, scoping the view model to the
            // activity.
            return new access$300(viewModelStore, stateOwner);
        }
    }

    /**
     * Resolves the [EpubReaderStateViewModel] shared with the hosting activity.
     */
    public static final class ReaderStateViewModelProvider extends onAttachedToWindow implements getMenuWrapper {
        private final Fragment fragment;
        private final setOverflowReserved qualifier;
        private final getMenuWrapper state;
        private final getMenuWrapper owner;
        private final getMenuWrapper parameters;

        public ReaderStateViewModelProvider(final Fragment fragment, final setOverflowReserved qualifier,
                final getMenuWrapper state, final getMenuWrapper owner, final getMenuWrapper parameters) {
            super(0);
            this.fragment = fragment;
            this.qualifier = qualifier;
            this.state = state;
            this.owner = owner;
            this.parameters = parameters;
        }

        @Override
        public final ViewModel invoke() {
            // Forwards the fragment, the null qualifier, state and parameters, the activity owner
            // supplier and the EpubReaderStateViewModel class to getOnBackPressedDispatcher, which
            // returns the view model.
            return getOnBackPressedDispatcher.MediaBrowserCompat$CustomActionResultReceiver(this.fragment, this.qualifier,
                    this.state, this.owner,
                    onActionModeStarted.MediaBrowserCompat$CustomActionResultReceiver(EpubReaderStateViewModel.class),
                    this.parameters);
        }
    }

    /**
     * The instance creator.
     */
    public static final class Companion
    {
        private Companion() {
        }

        /**
         * Called with a null marker by the static Companion field.
         */
        public Companion(final dispatchTouchEvent marker) {
            this();
        }

        /**
         * Fragment instantiator.
         *
         * @return A new [EpubMarginsFragment] instance
         */
        public EpubMarginsFragment newInstance() {
            // Needs no arguments, because the margin values come from the shared view model rather
            // than a Bundle.
            return new EpubMarginsFragment();
        }
    }
}
