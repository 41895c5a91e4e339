/*
 * Animation settings screen that reads and writes the animation mode through a reader state view
 * model shared with the host activity. The constructor only wires a lazy delegate. The view model
 * is fetched or created on first use from the activity's store, with a Koin factory.
 * setupViewModel mirrors each reader state change into the toggle group and the theme colors, and
 * changeAnimationMode sends the user's choice to the view model.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsAnimationBinding;
import com.valnotra.reader.ui.common.settings.advanced.BaseAnimationFragment;

import kotlin.Lazy;
import kotlin.Unit;

import com.valnotra.common.model.BookAnimationMode;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class EpubReflowableAnimationFragment extends BaseAnimationFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved at most once. Both the store and the factory come from the activity, so other
     * fragments of that activity that request the same class from its store get this same
     * instance.
     */
    private final Lazy readerStateViewModelDelegate;

    public EpubReflowableAnimationFragment() {
        super();
        final Fragment fragment = this;
        final EpubReflowableAnimationActivityProvider activityProvider = new EpubReflowableAnimationActivityProvider(fragment);
        final EpubReflowableAnimationFactoryProvider factoryProvider = new EpubReflowableAnimationFactoryProvider(activityProvider, null, null, fragment);
        // Nothing here touches the activity yet. The providers run only on the first read of the
        // lazy value, which must come after attachment because requireActivity throws before it.
        this.readerStateViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), new EpubReflowableAnimationStoreProvider(activityProvider), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProvider);
    }

    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel) this.readerStateViewModelDelegate.getValue();
    }

    @Override
    public final void setupViewModel() {
        final FragmentSettingsAnimationBinding binding = this.getBinding();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, and
        // getViewLifecycleOwner throws if called before the view exists.
        this.getReaderStateViewModel().getReaderState().observe((LifecycleOwner)this.getViewLifecycleOwner(), new EpubReflowableAnimationStateObserver((Function1<? super EpubReaderState, Unit>)new Function1<EpubReaderState, Unit>() {
            public final Unit invoke(final EpubReaderState epubReaderState) {
                binding.animationToggleGroup.check(EpubReflowableAnimationFragment.this.currentButton(epubReaderState.getAnimationMode()));
                final ReaderThemeColors readerThemeColors = epubReaderState.getThemeConfiguration().readerThemeColors;
                // A state without theme colors keeps whatever colors were applied last.
                if (readerThemeColors != null) {
                    EpubReflowableAnimationFragment.this.updateThemeColors(readerThemeColors);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public final void changeAnimationMode(final BookAnimationMode animationMode) {
        // A null mode throws NullPointerException before the view model is touched.
        Intrinsics.checkNotNullExpressionValue((Object)animationMode, "");
        this.getReaderStateViewModel().changeAnimationMode(animationMode);
    }

    public static final class Companion
    {
        private Companion() {
        }

        public final EpubReflowableAnimationFragment newInstance() {
            return new EpubReflowableAnimationFragment();
        }

        // Used by the static Companion field initializer.
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
