/*
 * Zero-argument function, as set by super(0), that performs a deferred dependency lookup for an
 * offsetChildByInset instance. It captures the component, qualifier and parameters at construction
 * and does no work until invoke is called. TranslatesProviderImpl wraps it in a Lazy, so the
 * lookup happens on first access to the provider.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import o.EditorInfoCompat;
import o.offsetChildByInset;
import o.onOptionsItemSelected;
import o.onPrimaryNavigationFragmentChanged;
import o.requireArguments;
import o.setBundle;
import o.setLongClickable;

public final class TranslatesProviderImpl$special$$inlined$inject$default$1 extends setBundle implements setLongClickable {
    final onOptionsItemSelected selected;
    final requireArguments qualifier;
    final setLongClickable parameters;

    /**
     * TranslatesProviderImpl passes itself as the component and null for both the qualifier and
     * the parameters.
     */
    public TranslatesProviderImpl$special$$inlined$inject$default$1(onOptionsItemSelected selected, requireArguments qualifier, setLongClickable parameters) {
        super(0);
        this.selected = selected;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        onOptionsItemSelected koinComponent = this.selected;
        // Resolves the crashlytics provider from the component's own scope if it has one, else from the global Koin
        return (koinComponent instanceof onPrimaryNavigationFragmentChanged ? ((onPrimaryNavigationFragmentChanged) koinComponent).asInterface() : koinComponent.getKoin().getDefaultImpl.e1).e1(EditorInfoCompat.asBinder(offsetChildByInset.class), this.qualifier, this.parameters);
    }
}
