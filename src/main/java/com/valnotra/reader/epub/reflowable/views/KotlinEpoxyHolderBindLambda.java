/*
 * Performs the view lookup behind KotlinEpoxyHolder.bind. Given the holder and the property being
 * read, it finds the child with the stored id under the holder's bound view. A missing root or
 * child raises an exception instead of returning null.
 */
package com.valnotra.reader.epub.reflowable.views;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

final class KotlinEpoxyHolderBindLambda extends Lambda implements Function2 {
    final int id;

    @Override
    public final Object invoke(Object holder, Object insets) {
        // Untyped Function2 entry point; it casts both arguments and delegates to the typed
        // overload.
        return invoke((KotlinEpoxyHolder) holder, (KProperty<?>) insets);
    }

    public final View invoke(KotlinEpoxyHolder holder, KProperty<?> insets) {
        Intrinsics.checkNotNullParameter(holder, "");
        Intrinsics.checkNotNullParameter(insets, "");
        View view = holder.view;
        if (view == null) {
            String propertyName = "";
            // This throws when bindView has not run yet, so the null assignment after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            view = (View) null;
        }
        View it = view.findViewById(this.id);
        if (it != null) {
            return it;
        }
        // The message names the id and the property, for example "View ID 42 for 'title' not
        // found."
        int i = this.id;
        String name = insets.getName();
        StringBuilder sb = new StringBuilder();
        sb.append("View ID ");
        sb.append(i);
        sb.append(" for '");
        sb.append(name);
        sb.append("' not found.");
        throw new IllegalStateException(sb.toString());
    }

    KotlinEpoxyHolderBindLambda(int id) {
        // Arity 2 matches the two arguments of Function2.
        super(2);
        this.id = id;
    }
}
