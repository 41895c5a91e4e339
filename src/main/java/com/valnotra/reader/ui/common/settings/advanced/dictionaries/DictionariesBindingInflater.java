/*
 * Adapts FragmentSettingsDictionariesBinding.inflate to the three-argument TriFunction type that
 * getBindingInflater returns, as one shared instance. The untyped invoke casts its arguments and
 * passes them to the typed one.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.databinding.FragmentSettingsDictionariesBinding;

import shared.FunctionReferenceBase;
import shared.NullChecks;
import shared.TriFunction;

final class DictionariesBindingInflater extends FunctionReferenceBase implements TriFunction {
    public static final DictionariesBindingInflater INSTANCE;

    public final FragmentSettingsDictionariesBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater is checked here; parent may be null when attachToParent is false.
        NullChecks.checkParameterNotNull(inflater, "");
        return FragmentSettingsDictionariesBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A null attachToParent throws NullPointerException when it is unboxed, and an argument of
        // the wrong type fails its cast with ClassCastException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    static {
        // Created once when the class loads. Callers use INSTANCE rather than the package-private
        // constructor.
        DictionariesBindingInflater instance = new DictionariesBindingInflater();
        INSTANCE = instance;
    }

    DictionariesBindingInflater() {
        super(3, FragmentSettingsDictionariesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/ui/common/databinding/FragmentSettingsDictionariesBinding;", 0);
    }
}
