/*
 * Deferred lookup used by DictionariesProviderImpl's lazy field. Each invoke resolves an
 * offsetChildByInset instance through the component passed in, forwarding the qualifier and
 * parameters captured at construction.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import o.EditorInfoCompat;
import o.offsetChildByInset;
import o.onOptionsItemSelected;
import o.onPrimaryNavigationFragmentChanged;
import o.requireArguments;
import o.setBundle;
import o.setLongClickable;

public final class DictionariesProviderImpl$special$$inlined$inject$default$1 extends setBundle implements setLongClickable {
    final onOptionsItemSelected $this_inject;
    final setLongClickable $parameters;
    final requireArguments $qualifier;

    /**
     * All three values are stored now and read only when invoke runs, so nothing is resolved at
     * construction.
     */
    public DictionariesProviderImpl$special$$inlined$inject$default$1(onOptionsItemSelected koinComponent, requireArguments qualifier, setLongClickable parameters) {
        super(0);
        this.$this_inject = koinComponent;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        onOptionsItemSelected koinComponent = this.$this_inject;
        requireArguments qualifier = this.$qualifier;
        setLongClickable parameters = this.$parameters;
        // Resolve from the component's own scope if it has one, otherwise from the root scope
        return (koinComponent instanceof onPrimaryNavigationFragmentChanged ? ((onPrimaryNavigationFragmentChanged) koinComponent).asInterface() : koinComponent.getKoin().getDefaultImpl.e1).e1(EditorInfoCompat.asBinder(offsetChildByInset.class), qualifier, parameters);
    }
}
