/*
 * Shows table-of-contents entries as a vertical list and lets the host replace the entries, mark
 * the current one and recolor the list. The constructor sets up a TocAdapter that is built only
 * when first asked for and that reports row taps back to this fragment through ItemClickListener.
 * setupView attaches that adapter and a new LinearLayoutManager to the list.
 * updateTocItemsAndScrollToCurrent and updateThemeColors push data and colors into the same
 * adapter. The item update also reads the layout manager, so setupView must run before it.
 */
package com.valnotra.reader.ui.common.contents.toc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.common.model.TocItem;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentTocBinding;

import java.util.List;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import o.ItemClickListener;
import o.BindingFragment;
import kotlin.jvm.functions.Function3;

public abstract class BaseTocFragment extends BindingFragment<FragmentTocBinding> implements ItemClickListener<TocItem> {
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the TocAdapter, which is built on the first getTocAdapter call, so setupView, the item
     * update and the color update all reach the same instance.
     */
    private final Lazy tocAdapterLazy;

    public BaseTocFragment() {
        super(R.layout.fragment_toc);
        // The provider passes this fragment as the adapter's click listener, so a tapped row calls
        // back into this class.
        Function0 adapterProvider = new Function0() {
            public final TocAdapter invoke() {
                return new TocAdapter((ItemClickListener) BaseTocFragment.this);
            }
        };
        Intrinsics.checkNotNullParameter(adapterProvider, "");
        this.tocAdapterLazy = LazyKt.lazy(adapterProvider);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentTocBinding> getBindingInflater() {
        // Hands the inflater, container and attach flag straight to FragmentTocBinding.inflate.
        return (inflater, container, add) -> {
            Intrinsics.checkNotNullParameter(inflater, "");
            return FragmentTocBinding.inflate(inflater, container, add);
        };
    }

    private TocAdapter getTocAdapter() {
        return (TocAdapter) this.tocAdapterLazy.getValue();
    }

    @Override
    public void setupView() {
        FragmentTocBinding binding = this.getBinding();
        Context context = this.requireContext();
        // False means not reversed, so item 0 is at the top.
        this.linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView tocItemsRecyclerView = binding.tocItemsRecyclerView;
        LinearLayoutManager layoutManager = this.linearLayoutManager;
        // The manager was assigned just above, so this branch is not taken here.
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            layoutManager = null;
        }

        tocItemsRecyclerView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        tocItemsRecyclerView.setAdapter(this.getTocAdapter());
    }

    /**
     * Precondition: setupView has already run, because before that linearLayoutManager is null and
     * the check below throws. An empty list does not touch the adapter, so its earlier items stay
     * in place, and only the empty-data layout is shown with the toc_empty_data title.
     */
    public final void updateTocItemsAndScrollToCurrent(List<? extends TocItem> tocItems, int currentTocIndex) {
        Intrinsics.checkNotNullParameter(tocItems, "");
        FragmentTocBinding binding = this.getBinding();
        if (!tocItems.isEmpty()) {
            ((View) binding.emptyDataLayout.getRoot()).setVisibility(View.GONE);
            this.getTocAdapter().updateTocItems(tocItems, currentTocIndex);
            LinearLayoutManager layoutManager = this.linearLayoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                layoutManager = null;
            }

            // Scrolls so the current entry comes into view right after the adapter gets the new
            // list. For example, index 5 of 40 brings the sixth row on screen.
            layoutManager.scrollToPosition(currentTocIndex);
        } else {
            View emptyDataRoot = (View) binding.emptyDataLayout.getRoot();
            Intrinsics.checkNotNullParameter(emptyDataRoot, "");
            emptyDataRoot.setVisibility(View.VISIBLE);
            binding.emptyDataLayout.titleTextView.setText(R.string.toc_empty_data);
        }

    }

    public final void updateThemeColors(ReaderThemeColors readerThemeColors) {
        Intrinsics.checkNotNullParameter(readerThemeColors, "");
        FragmentTocBinding binding = this.getBinding();
        // The adapter rebinds every visible row when its colors change, so the labels pick up the
        // new items color at once.
        this.getTocAdapter().setThemeColors(readerThemeColors);
        binding.getRoot().setBackgroundColor(readerThemeColors.getBackgroundColor());
        binding.emptyDataLayout.titleTextView.setTextColor(readerThemeColors.getItemsColor());
    }
}
