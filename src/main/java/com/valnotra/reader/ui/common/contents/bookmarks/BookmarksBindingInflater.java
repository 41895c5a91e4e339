/*
 * Adapts the three-argument Function3 interface to FragmentBookmarksBinding's static inflate
 * factory. The bookmarks fragment returns the shared INSTANCE from getBindingInflater, so every
 * inflation passes through the typed invoke overload.
 */
package com.valnotra.reader.ui.common.contents.bookmarks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.databinding.FragmentBookmarksBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to FragmentBookmarksBinding.inflate, used as the fragment's binding inflater.
final class BookmarksBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Holds no state, so one instance is shared.
     */
    public static final BookmarksBindingInflater INSTANCE = new BookmarksBindingInflater();

    /**
     * Forwards the inflater, the nullable parent and the attach flag unchanged.
     */
    public final FragmentBookmarksBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        return FragmentBookmarksBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        // Casts and unboxes the generic arguments, and a null attach flag would throw when it is
        // unboxed.
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) attachToParent).booleanValue());
    }

    BookmarksBindingInflater() {
        // Reference metadata: arity 3, the owner class, the method name and its JVM descriptor.
        super(3, FragmentBookmarksBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/ui/common/databinding/FragmentBookmarksBinding;", 0);
    }
}
