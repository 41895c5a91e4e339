/*
 * Fragment for choosing the reading direction of a reflowable EPUB, built on the shared direction
 * screen base class. It lazily obtains the reader state view model from the host activity through
 * Koin. It observes that model's reader state to check the matching toggle button and recolor the
 * screen, and it sends the user's choice back to the model. Directions cross between the EPUB and
 * common enums by constant name, so both enums must share names.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsDirectionBinding;
import com.valnotra.reader.ui.common.settings.advanced.BaseDirectionFragment;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import com.valnotra.common.model.BookViewDirection;
import com.valnotra.reader.epub.core.EpubViewDirection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function1;

public final class EpubReflowableDirectionFragment extends BaseDirectionFragment {
    public static final EpubReflowableDirectionFragment.Companion Companion = new EpubReflowableDirectionFragment.Companion(null);
    /**
     * Reported to the base class through getHasDefaultDirection and fixed at true.
     */
    private final boolean hasDefaultDirection = true;
    /**
     * Built on the first getValue, which needs the fragment attached because each supplier calls
     * requireActivity.
     */
    private final Lazy readerStateViewModelLazy;

    public EpubReflowableDirectionFragment() {
        Fragment fragment = this;
        // The view model is scoped to the host activity, so it is shared with the reader screen.
        Function0<FragmentActivity> activityProvider = new ActivityProvider(fragment);
        // No qualifier and no parameter supplier are given to the Koin factory.
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(activityProvider, null, null, fragment);
        // The store, the creation extras and the factory all resolve from the activity, and none
        // of them runs until the lazy is first read.
        this.readerStateViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), new ViewModelStoreProvider(activityProvider), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProvider);
    }

    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel)this.readerStateViewModelLazy.getValue();
    }

    @Override
    public final boolean getHasDefaultDirection() {
        return this.hasDefaultDirection;
    }

    @Override
    public final void setupViewModel() {
        // The binding is captured once, so updates go to the view that existed when observing
        // began.
        FragmentSettingsDirectionBinding binding = this.getBinding();
        LiveData<EpubReaderState> readerState = this.getReaderStateViewModel().getReaderState();
        // Observing with the view lifecycle owner stops updates when the view is destroyed and
        // avoids stacking observers when the view is recreated.
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Function1<EpubReaderState, Unit> onStateChange = new Function1<EpubReaderState, Unit>() {
            @Override
            public final Unit invoke(EpubReaderState state) {
                EpubViewDirection newViewDirection = state.getCustomViewDirection();
                // A null custom direction leaves the currently checked button unchanged.
                if (newViewDirection != null) {
                    // Maps by name, so EpubViewDirection X becomes BookViewDirection X, and
                    // valueOf throws IllegalArgumentException if the common enum lacks that name.
                    binding.directionToggleGroup.check(EpubReflowableDirectionFragment.this.currentButton(BookViewDirection.valueOf(newViewDirection.name())));
                }

                ReaderThemeColors themeColors = state.getThemeConfiguration().readerThemeColors;
                // Null colors skip recoloring and keep the current theme.
                if (themeColors != null) {
                    EpubReflowableDirectionFragment.this.updateThemeColors(themeColors);
                }

                return Unit.INSTANCE;
            }
        };
        readerState.observe(viewLifecycleOwner, new SearchObserver(onStateChange));
    }

    @Override
    public final void changeViewDirection(BookViewDirection direction) {
        // Converts by name in the other direction, and valueOf throws if EpubViewDirection has no
        // constant with that name.
        this.getReaderStateViewModel().changeViewDirection(EpubViewDirection.valueOf(direction.name()));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call creates a fresh fragment with no arguments.
         */
        public final EpubReflowableDirectionFragment newInstance() {
            return new EpubReflowableDirectionFragment();
        }

        /**
         * The marker is ignored; this constructor exists only to build the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
