/*
 * Builds a Koin ViewModel factory for EpubHighlightsViewModel when invoked. It asks the owner
 * function for the store owner, takes the Koin scope from the fragment, and passes the qualifier
 * and parameters through; the fragment supplies null for both. Nothing is resolved at
 * construction, so the fragment only has to be attached by the time the factory is requested.
 */
package com.valnotra.reader.epub.ui.highlights;

import kotlin.jvm.functions.Function0;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.qualifier.Qualifier;

public final class EpubHighlightsBaseFragment$special$$inlined$sharedViewModel$default$2 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
	final Fragment $this_viewModel;
	final Function0 $owner;
	final Qualifier $qualifier;
	final Function0 $parameters;

	@Override
	public final ViewModelProvider.Factory invoke() {
		// Resolved at call time, so in the fragment this is the activity returned by
		// requireActivity.
		var viewModelStoreOwner = this.$owner.invoke();
		var qualifier = $qualifier;
		var parameters = $parameters;
		var scope = AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.$this_viewModel);
		return GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) viewModelStoreOwner,
				Reflection.getOrCreateKotlinClass(EpubHighlightsViewModel.class), qualifier, parameters, null, scope);
	}

	public EpubHighlightsBaseFragment$special$$inlined$sharedViewModel$default$2(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
		super(0);
		this.$owner = owner;
		this.$qualifier = qualifier;
		this.$parameters = parameters;
		this.$this_viewModel = fragment;
	}
}
