package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import shared.NoArgLambda;
import shared.NullChecks;
import shared.ValueProducer;

/**
 * Supplies the host activity on demand, as the view model's store owner.
 */
public final class EpubReflowableAnimationActivityProvider extends NoArgLambda<FragmentActivity> implements ValueProducer<FragmentActivity>
{
    final Fragment fragment;
    
    public EpubReflowableAnimationActivityProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws if the fragment is not attached, so invoke only works while
        // attached.
        final FragmentActivity requireActivity = this.fragment.requireActivity();
        NullChecks.checkExpression((Object)requireActivity, "");
        return requireActivity;
    }
}
