package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.ui.common.settings.advanced.BaseColumnsFragment;

import kotlin.Lazy;
import kotlin.Unit;

import o.Checks;
import o.ColumnMode;
import o.Provider;
import o.Transform;
import o.ViewModelKeys;
import o.ViewModelLazies;

/**
 * Columns settings page for fixed-layout EPUB. It writes the column mode into the activity-scoped
 * reader state and reflects that state back.
 */
public final class EpubFixedColumnsFragment extends BaseColumnsFragment {
    public static final Companion Companion = new Companion();
    private final Lazy readerStateViewModelLazy;

    public EpubFixedColumnsFragment() {
        // The reader state view model is shared with the hosting activity.
        final Fragment epubFixedColumnsFragment = this;
        final Provider<FragmentActivity> ownerProducer = new ColumnsActivityProvider(epubFixedColumnsFragment);
        final Provider<ViewModelProvider.Factory> factoryProducer = new ColumnsViewModelFactoryProvider(ownerProducer, null, null, epubFixedColumnsFragment);
        // The view model is resolved only on first access, so requireActivity is not hit during
        // construction. It must not be touched before attach.
        this.readerStateViewModelLazy = ViewModelLazies.lazyViewModel(epubFixedColumnsFragment, ViewModelKeys.viewModelKey(EpubFixedStateViewModel.class), new ColumnsViewModelStoreProvider(ownerProducer), factoryProducer);
    }

    private final EpubFixedStateViewModel getReaderStateViewModel() {
        return (EpubFixedStateViewModel)this.readerStateViewModelLazy.getValue();
    }

    @Override
    public void changeColumnMode(ColumnMode columnMode) {
        Checks.checkNotNullParameter(columnMode, "");
        this.getReaderStateViewModel().changeColumnMode(columnMode);
    }

    @Override
    public void setupViewModel() {
        // Each emission re-checks the column mode, including the current value delivered on
        // subscribe. This keeps the selection correct after the view is recreated.
        this.getReaderStateViewModel().getReaderState().observe(this.getViewLifecycleOwner(), new ColumnsStateObserver((Transform<EpubReaderState, Unit>) readerState -> {
            checkColumnMode(readerState.getColumnMode());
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
