/*
 * Gives Epoxy holders child views that are looked up lazily. bindView stores the row's root view.
 * bind(id) returns a property delegate that finds the child by id on first read and caches it.
 * bindView must run before any bound property is read, since the lookup uses the stored view.
 */
package com.valnotra.reader.epub.reflowable.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class KotlinEpoxyHolder extends EpoxyHolder {
    /**
     * Package-visible so KotlinEpoxyHolderBindLambda can read it. It stays null until bindView
     * runs.
     */
    View view;

    @Override
    public void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        this.view = view;
    }

    protected final <V extends View> ReadOnlyProperty<KotlinEpoxyHolder, V> bind(int id) {
        return new Lazy(new KotlinEpoxyHolderBindLambda(id));
    }

    static final class Lazy<V> implements ReadOnlyProperty<KotlinEpoxyHolder, V> {
        private final Function2<KotlinEpoxyHolder, KProperty<?>, V> initializer;
        private Object value;

        public Lazy(Function2<? super KotlinEpoxyHolder, ? super KProperty<?>, ? extends V> initializer) {
            Intrinsics.checkNotNullParameter(initializer, "");
            this.initializer = (Function2<KotlinEpoxyHolder, KProperty<?>, V>) (Function2) initializer;
            // EMPTY marks a value not yet computed, kept distinct from every real value, including
            // null.
            this.value = EMPTY.INSTANCE;
        }

        @Override
        public final V getValue(KotlinEpoxyHolder holder, KProperty<?> insets) {
            Intrinsics.checkNotNullParameter(holder, "");
            Intrinsics.checkNotNullParameter(insets, "");
            // The initializer runs only on the first read. Later reads return the cached view
            // without looking it up again.
            if (Intrinsics.areEqual(this.value, EMPTY.INSTANCE)) {
                this.value = this.initializer.invoke(holder, insets);
            }
            return (V) this.value;
        }

        static final class EMPTY {
            public static final EMPTY INSTANCE = new EMPTY();

            private EMPTY() {
            }
        }
    }
}
