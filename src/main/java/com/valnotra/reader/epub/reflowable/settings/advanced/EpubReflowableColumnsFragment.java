/*
 * Column settings screen that keeps its selection in step with a reader state view model shared
 * through the host activity. The view model is obtained lazily on first access, from the
 * activity's store and a Koin factory. The screen and the view model use two different column
 * enums, so values cross between them by constant name in both directions: from the state to the
 * checked mode in setupViewModel, and from the user's choice to the view model in
 * changeColumnMode.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.ui.common.settings.advanced.BaseColumnsFragment;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Reflection;
import com.valnotra.reader.domain.model.book.BookColumnMode;
import com.valnotra.reader.epub.core.EpubColumnMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class EpubReflowableColumnsFragment extends BaseColumnsFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved at most once. Both the store and the factory come from the activity, so other
     * fragments of that activity that request the same class from its store share this instance.
     */
    private final Lazy readerStateViewModelDelegate;

    public EpubReflowableColumnsFragment() {
        super();
        final Fragment fragment = this;
        final EpubReflowableColumnsActivityProvider activityProvider = new EpubReflowableColumnsActivityProvider(fragment);
        final EpubReflowableColumnsFactoryProvider factoryProvider = new EpubReflowableColumnsFactoryProvider(activityProvider, null, null, fragment);
        // The providers run only on the first read of the lazy value, which must come after
        // attachment because requireActivity throws before it.
        this.readerStateViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), new EpubReflowableColumnsStoreProvider(activityProvider), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProvider);
    }

    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel) this.readerStateViewModelDelegate.getValue();
    }

    @Override
    public final void setupViewModel() {
        this.getReaderStateViewModel().getReaderState().observe((LifecycleOwner)this.getViewLifecycleOwner(), new EpubReflowableColumnsStateObserver((Function1<? super EpubReaderState, Unit>)new Function1<EpubReaderState, Unit>() {
            public final Unit invoke(final EpubReaderState epubReaderState) {
                // valueOf throws IllegalArgumentException if the state's constant name has no
                // match in BookColumnMode.
                EpubReflowableColumnsFragment.this.checkColumnMode(BookColumnMode.valueOf(epubReaderState.getColumnMode().name()));
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public final void changeColumnMode(final BookColumnMode columnMode) {
        Intrinsics.checkNotNullExpressionValue((Object)columnMode, "");
        // The same name mapping in reverse: a BookColumnMode name that is absent from
        // EpubColumnMode throws IllegalArgumentException.
        this.getReaderStateViewModel().changeColumnMode(EpubColumnMode.valueOf(columnMode.name()));
    }

    public static final class Companion
    {
        private Companion() {
        }

        public final EpubReflowableColumnsFragment newInstance() {
            return new EpubReflowableColumnsFragment();
        }

        // Used by the static Companion field initializer.
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
