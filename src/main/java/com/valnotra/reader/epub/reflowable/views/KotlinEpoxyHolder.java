package com.valnotra.reader.epub.reflowable.views;

import android.view.View;

import o.DisplayCutoutCompatApi28Impl;
import o.MarginLayoutParamsCompatApi17Impl;
import o.dispatchApplyWindowInsets;
import o.dispatchNestedScroll;
import o.getResourceId;

/**
 * Base holder whose child views are looked up by ID on first access from the view given in
 * bindView.
 */
public abstract class KotlinEpoxyHolder extends getResourceId {
    View view;

    @Override
    public void bindView(View view) {
        MarginLayoutParamsCompatApi17Impl.asBinder(view, "");
        this.view = view;
    }

    /**
     * Each call creates its own Lazy, so every bound property keeps its own cached view.
     */
    protected final <V extends View> dispatchNestedScroll<KotlinEpoxyHolder, V> bind(int id) {
        return new Lazy(new KotlinEpoxyHolderBindLambda(id));
    }

    /**
     * Holds the initializer's result after the first getValue call and returns it on later calls.
     */
    static final class Lazy<V> implements dispatchNestedScroll<KotlinEpoxyHolder, V> {
        private final DisplayCutoutCompatApi28Impl<KotlinEpoxyHolder, dispatchApplyWindowInsets<?>, V> initializer;
        private Object value;

        public Lazy(DisplayCutoutCompatApi28Impl<? super KotlinEpoxyHolder, ? super dispatchApplyWindowInsets<?>, ? extends V> initializer) {
            MarginLayoutParamsCompatApi17Impl.asBinder(initializer, "");
            this.initializer = (DisplayCutoutCompatApi28Impl<KotlinEpoxyHolder, dispatchApplyWindowInsets<?>, V>) (DisplayCutoutCompatApi28Impl) initializer;
            // EMPTY is a private sentinel that no initializer can return. It marks the state
            // before any result is stored, so even a null result can be told apart.
            this.value = EMPTY.INSTANCE;
        }

        @Override
        public final V getValue(KotlinEpoxyHolder holder, dispatchApplyWindowInsets<?> insets) {
            MarginLayoutParamsCompatApi17Impl.asBinder(holder, "");
            MarginLayoutParamsCompatApi17Impl.asBinder(insets, "");
            if (MarginLayoutParamsCompatApi17Impl.onTransact(this.value, EMPTY.INSTANCE)) {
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
