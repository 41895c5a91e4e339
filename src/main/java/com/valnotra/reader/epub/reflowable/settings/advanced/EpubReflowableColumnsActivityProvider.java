package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import shared.NoArgLambda;
import shared.NullChecks;
import shared.ValueProducer;

/**
 * Supplies the host activity on demand, as the view model's store owner.
 */
public final class EpubReflowableColumnsActivityProvider extends NoArgLambda<FragmentActivity> implements ValueProducer<FragmentActivity>
{
    final Fragment fragment;
    
    public EpubReflowableColumnsActivityProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws unless the fragment is attached.
        final FragmentActivity requireActivity = this.fragment.requireActivity();
        NullChecks.checkExpression((Object)requireActivity, "");
        return requireActivity;
    }
}
