package com.valnotra.reader.bookshelf.epoxymodels;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import com.valnotra.reader.domain.logs.LogsProvider;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

/**
 * Supplier behind the log sink Lazy of a KoinComponent. The qualifier and parameters it receives are
 * handed to resolve unchanged. This model passes null for both.
 */
public final class LogsInjector extends Lambda implements Function0 {
    final KoinComponent owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public LogsInjector(KoinComponent owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
    @Override
    public final Object invoke() {
        KoinComponent koinOwner = this.owner;
        Qualifier definitionQualifier = this.qualifier;
        Function0 parametersFactory = this.parameters;
        // Resolve from the owner's own scope when it has one, otherwise from the root scope
        return (koinOwner instanceof KoinScopeComponent ?
                ((KoinScopeComponent) koinOwner).getScope() :
                koinOwner.getKoin().getScopeRegistry().getRootScope()).get(
                Reflection.getOrCreateKotlinClass(
                        LogsProvider.class),
                definitionQualifier,
                parametersFactory);
    }
}
