/*
 * Supplies the receiver's BookViewModel from Koin when called. The receiver wraps it in a Lazy,
 * which calls invoke on first access.
 */
package com.valnotra.android.reader.download;

import com.valnotra.reader.common.BookViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class BookDownloadManagerReceiver$bookViewModel extends Lambda implements Function0 {
    private KoinComponent owner;
    private Qualifier qualifier;
    private Function0 parametersDefinition;

    // Resolves the instance from the owner's own scope, or from the root scope otherwise.
    @Override
    public final Object invoke() {
        // The lookup uses the class only, with no qualifier or parameters; because the receiver is
        // not a KoinScopeComponent, the root scope answers.
        return (owner instanceof KoinScopeComponent ? ((KoinScopeComponent) owner).getScope()
                : owner.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(BookViewModel.class), null, null);
    }

    public BookDownloadManagerReceiver$bookViewModel(KoinComponent owner) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parametersDefinition = null;
    }
}
