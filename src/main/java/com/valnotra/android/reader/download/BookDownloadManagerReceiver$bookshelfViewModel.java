/*
 * Function that the receiver wraps in a Lazy, so the BookshelfViewModel is fetched from Koin on
 * first use rather than at construction.
 */
package com.valnotra.android.reader.download;

import com.valnotra.reader.bookshelf.BookshelfViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class BookDownloadManagerReceiver$bookshelfViewModel extends Lambda implements Function0 {
    private KoinComponent owner;
    private Qualifier qualifier;
    private Function0 parametersDefinition;

    /**
     * Owners with a scope use their own scope, and others use the root scope of getKoin; the
     * definition is looked up without a qualifier or parameters.
     */
    @Override
    public final Object invoke() {
        return (owner instanceof KoinScopeComponent ? ((KoinScopeComponent) owner).getScope()
                : owner.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(BookshelfViewModel.class), null, null);
    }

    public BookDownloadManagerReceiver$bookshelfViewModel(KoinComponent owner) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parametersDefinition = null;
    }
}
