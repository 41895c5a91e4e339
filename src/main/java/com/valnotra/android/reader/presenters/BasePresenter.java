/*
 * Abstract base type that PresentersRepository registers presenters under, keyed by string.
 */
package com.valnotra.android.reader.presenters;

/**
 * Базовый класс пресентера.
 */
public abstract class BasePresenter<I, H> {

    private String name;

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
