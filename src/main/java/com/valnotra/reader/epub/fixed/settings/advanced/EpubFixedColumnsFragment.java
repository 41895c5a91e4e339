/*
 * Column layout settings screen for the fixed-layout EPUB reader, backed by the activity-scoped
 * EpubFixedStateViewModel. The constructor builds a lazy view model from an activity producer, a
 * store producer and a Koin factory producer. The model is therefore created on first use and must
 * be reached while the fragment is attached. Column modes cross between the shared BookColumnMode
 * and the EPUB-specific EpubColumnMode by constant name, in both directions.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.ui.common.settings.advanced.BaseColumnsFragment;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.domain.model.book.BookColumnMode;
import com.valnotra.reader.epub.core.EpubColumnMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class EpubFixedColumnsFragment extends BaseColumnsFragment {
    public static final Companion Companion = new Companion();
    private final Lazy readerStateViewModelLazy;

    public EpubFixedColumnsFragment() {
        // The reader state view model is shared with the hosting activity.
        final Fragment epubFixedColumnsFragment = this;
        // Sharing this producer between the store and the factory keeps the store and the Koin
        // owner on the same activity.
        final Function0<FragmentActivity> ownerProducer = new ColumnsActivityProvider(epubFixedColumnsFragment);
        final Function0<ViewModelProvider.Factory> factoryProducer = new ColumnsViewModelFactoryProvider(ownerProducer, null, null, epubFixedColumnsFragment);
        this.readerStateViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(epubFixedColumnsFragment, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), new ColumnsViewModelStoreProvider(ownerProducer), () -> epubFixedColumnsFragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProducer);
    }

    private final EpubFixedStateViewModel getReaderStateViewModel() {
        return (EpubFixedStateViewModel)this.readerStateViewModelLazy.getValue();
    }

    @Override
    public void changeColumnMode(BookColumnMode columnMode) {
        Intrinsics.checkNotNullParameter(columnMode, "");
        // Maps by name: the BookColumnMode constant is looked up as the EpubColumnMode constant
        // with the same name, and valueOf throws IllegalArgumentException when no such constant
        // exists.
        this.getReaderStateViewModel().changeColumnMode(EpubColumnMode.valueOf(columnMode.name()));
    }

    @Override
    public void setupViewModel() {
        this.getReaderStateViewModel().getReaderState().observe(this.getViewLifecycleOwner(), new ColumnsStateObserver((Function1<EpubReaderState, Unit>) readerState -> {
            // This is the reverse mapping by name, and the view lifecycle owner stops delivery
            // once the view is destroyed.
            checkColumnMode(BookColumnMode.valueOf(readerState.getColumnMode().name()));
            return Unit.INSTANCE;
        }));
    }

    public static final class Companion {
        private Companion() {
        }

        public EpubFixedColumnsFragment newInstance() {
            return new EpubFixedColumnsFragment();
        }
    }
}
