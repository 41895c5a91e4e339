/*
 * Bridges the generic three-argument Function3 call that the contents fragment makes to the typed
 * inflate factory of its generated binding class. The fragment uses the single INSTANCE as its
 * binding inflater, so inflating goes through the typed overload.
 */
package com.valnotra.reader.ui.common.contents;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.databinding.FragmentContentsBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to FragmentContentsBinding.inflate, used as the fragment's binding inflater.
final class ContentsBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless, so one shared instance serves every fragment.
     */
    public static final ContentsBindingInflater INSTANCE = new ContentsBindingInflater();

    /**
     * Passes the inflater, the optional parent and the attach flag straight through to the
     * binding's static factory.
     */
    public final FragmentContentsBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        return FragmentContentsBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) attachToParent).booleanValue());
    }

    ContentsBindingInflater() {
        // Describes the reference: arity 3, the owning class, and the method's name and JVM
        // signature, with no extra flags.
        super(3, FragmentContentsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/ui/common/databinding/FragmentContentsBinding;", 0);
    }
}
