/*
 * Exposes FragmentEpubReflowableSettingsGeneralBinding.inflate as a three-argument function
 * reference. EpubReflowableGeneralFragment returns this shared INSTANCE from getBindingInflater.
 */
package com.valnotra.reader.epub.reflowable.settings.general;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.epub.reflowable.databinding.FragmentEpubReflowableSettingsGeneralBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BindingInflaterImpl extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflaterImpl INSTANCE = new BindingInflaterImpl();

    BindingInflaterImpl() {
        // The arity, owner class, method name and JVM signature describe the referenced static
        // inflate method for this reference.
        super(3, FragmentEpubReflowableSettingsGeneralBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/epub/reflowable/databinding/FragmentEpubReflowableSettingsGeneralBinding;", 0);
    }

    public final FragmentEpubReflowableSettingsGeneralBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentEpubReflowableSettingsGeneralBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        // This is the untyped entry point. A null third argument fails when the Boolean is
        // unboxed, and arguments of the wrong type throw ClassCastException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
