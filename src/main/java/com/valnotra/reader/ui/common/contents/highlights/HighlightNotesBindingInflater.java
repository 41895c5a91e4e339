package com.valnotra.reader.ui.common.contents.highlights;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.databinding.FragmentHighlightNotesBinding;

import o.BookshelfAllBooksFragment;
import o.accessemitInternal;
import o.accessgetBookshelfViewModel;

// Function reference to FragmentHighlightNotesBinding.inflate
final class HighlightNotesBindingInflater extends BookshelfAllBooksFragment implements accessemitInternal {
    /**
     * Shared single instance; it holds no state of its own.
     */
    public static final HighlightNotesBindingInflater INSTANCE = new HighlightNotesBindingInflater();

    HighlightNotesBindingInflater() {
        // The descriptor names inflate(LayoutInflater, ViewGroup, boolean) returning the binding,
        // matching the typed invoke below.
        super(3, FragmentHighlightNotesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/ui/common/databinding/FragmentHighlightNotesBinding;", 0);
    }

    public final FragmentHighlightNotesBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        accessgetBookshelfViewModel.onTransact(layoutInflater, "");
        return FragmentHighlightNotesBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) attachToParent).booleanValue());
    }
}
