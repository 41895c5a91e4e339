/*
 * Animation settings screen for the fixed-layout EPUB reader. It reads the current animation mode
 * and theme colors from an activity-scoped EpubFixedStateViewModel and writes user choices back to
 * it. The constructor wires a lazy view model from an activity producer, a store producer and a
 * Koin factory producer. The model is created on first access, which must happen while the
 * fragment is attached. setupViewModel observes reader state to keep the toggle group in step, and
 * changeAnimationMode forwards selections.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsAnimationBinding;
import com.valnotra.reader.ui.common.settings.advanced.BaseAnimationFragment;

import kotlin.Lazy;
import kotlin.Unit;

import com.valnotra.common.model.BookAnimationMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class EpubFixedAnimationFragment extends BaseAnimationFragment {
    public static final Companion Companion = new Companion();
    private final Lazy readerStateViewModelLazy;

    public EpubFixedAnimationFragment() {
        // The reader state view model is shared with the hosting activity.
        final Fragment epubFixedAnimationFragment = this;
        // One activity producer feeds both the store and the factory, so the store and the owner
        // passed to Koin are the same activity.
        final Function0<FragmentActivity> ownerProducer = new AnimationActivityProvider(epubFixedAnimationFragment);
        final Function0<ViewModelProvider.Factory> factoryProducer = new AnimationViewModelFactoryProvider(ownerProducer, null, null, epubFixedAnimationFragment);
        // Creation extras also come from the activity, matching the activity store.
        readerStateViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(epubFixedAnimationFragment, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), new AnimationViewModelStoreProvider(ownerProducer), () -> epubFixedAnimationFragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProducer);
    }

    private final EpubFixedStateViewModel getReaderStateViewModel() {
        return (EpubFixedStateViewModel)readerStateViewModelLazy.getValue();
    }

    @Override
    public void changeAnimationMode(BookAnimationMode animationMode) {
        Intrinsics.checkNotNullParameter(animationMode, "");
        // Forwards the chosen mode unchanged to the shared view model.
        getReaderStateViewModel().changeAnimationMode(animationMode);
    }

    @Override
    public void setupViewModel() {
        FragmentSettingsAnimationBinding binding = getBinding();
        // Observing with the view lifecycle owner stops updates when the view is destroyed, so the
        // binding captured here is not touched afterwards.
        this.getReaderStateViewModel().getReaderState().observe(this.getViewLifecycleOwner(), new AnimationStateObserver((Function1<EpubReaderState, Unit>) state -> {
            binding.animationToggleGroup.check(currentButton(state.getAnimationMode()));
            ReaderThemeColors readerThemeColors = state.getThemeConfiguration().readerThemeColors;
            if (readerThemeColors != null) {
                updateThemeColors(readerThemeColors);
            }
            return Unit.INSTANCE;
        }));
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public EpubFixedAnimationFragment newInstance() {
            return new EpubFixedAnimationFragment();
        }
    }
}
