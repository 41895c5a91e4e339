/*
 * Singleton function object that lets generic binding code call FragmentSettingssBinding.inflate
 * through the three-argument TriFunction interface. BaseSettingsFragment.getBindingInflater
 * returns INSTANCE.
 */
package com.valnotra.reader.ui.common.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.ui.common.databinding.FragmentSettingssBinding;

import o.Checks;
import o.ReflectiveReference;
import o.TriFunction;

final class BaseSettingsFragment$bindingInflater$1 extends ReflectiveReference implements TriFunction {

    public static final BaseSettingsFragment$bindingInflater$1 INSTANCE =
            new BaseSettingsFragment$bindingInflater$1();

    BaseSettingsFragment$bindingInflater$1() {
        // Describes the wrapped target to the base class: three parameters, the owning binding
        // class, the method name and its JVM signature.
        super(3,
                FragmentSettingssBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/ui/common/databinding/FragmentSettingssBinding;",
                0);

    }

    @NonNull
    public final FragmentSettingssBinding invoke(
            @NonNull final LayoutInflater p0,
            @Nullable final ViewGroup p1,
            final boolean p2
    ) {
        Checks.checkParameter(p0, "");
        return FragmentSettingssBinding.inflate(p0, p1, p2);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        // Untyped entry point that casts each argument and unboxes the flag. A null third argument
        // therefore throws NullPointerException, and wrong argument types throw
        // ClassCastException.
        return invoke((LayoutInflater) p0, (ViewGroup) p1, ((Boolean) p2).booleanValue());
    }

}
