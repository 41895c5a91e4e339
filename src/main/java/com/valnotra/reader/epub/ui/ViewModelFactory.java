/*
 * Supplies an EpubReaderViewModel by passing the fragment, qualifier and three stored providers to
 * ViewModelResolver.resolve on each invoke.
 */
package com.valnotra.reader.epub.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import o.BaseLambda;
import o.ClassRef;
import o.Provider;
import o.Qualifier;
import o.ViewModelResolver;

public final class ViewModelFactory extends BaseLambda implements Provider {

	final Fragment fragment;

	final Qualifier qualifier;
	final Provider owner;
	final Provider parameters;
	final Provider state;

	@Override
	public final ViewModel invoke() {
		Fragment fragment = this.fragment;
		Qualifier qualifier = this.qualifier;
		Provider provider = this.state;
		Provider provider2 = this.owner;
		Provider provider3 = this.parameters;
		// resolve takes the state provider first, then owner, then the class reference, then
		// parameters, which differs from the constructor's order.
		return ViewModelResolver.resolve(fragment, qualifier, provider, provider2, ClassRef.of(EpubReaderViewModel.class), provider3);
	}

	public ViewModelFactory(Fragment fragment, Qualifier qualifier, Provider provider, Provider provider2, Provider provider3) {
		super(0);
		this.fragment = fragment;
		this.qualifier = qualifier;
		// The third constructor argument becomes state and the fourth owner, so callers must pass
		// them in that order.
		this.state = provider;
		this.owner = provider2;
		this.parameters = provider3;
	}
}
