package com.valnotra.reader.bookshelf.epoxymodels;

import o.FunctionBase;
import o.InjectFactory;
import o.KoinOwner;
import o.KoinScopeOwner;
import o.LogSink;
import o.Qualifier;
import o.Reflection;

/**
 * Supplier behind the log sink Lazy of a KoinOwner. The qualifier and parameters it receives are
 * handed to resolve unchanged. This model passes null for both.
 */
public final class LogsInjector extends FunctionBase implements InjectFactory {
    final KoinOwner owner;
    final Qualifier qualifier;
    final InjectFactory parameters;

    public LogsInjector(KoinOwner owner, Qualifier qualifier, InjectFactory parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
    @Override
    public final Object invoke() {
        KoinOwner koinOwner = this.owner;
        Qualifier definitionQualifier = this.qualifier;
        InjectFactory parametersFactory = this.parameters;
        // Resolve from the owner's own scope when it has one, otherwise from the root scope
        return (koinOwner instanceof KoinScopeOwner ?
                ((KoinScopeOwner) koinOwner).getScope() :
                koinOwner.getKoin().scopeRegistry.rootScope).resolve(
                Reflection.getOrCreateKotlinClass(
                        LogSink.class),
                definitionQualifier,
                parametersFactory);
    }
}
