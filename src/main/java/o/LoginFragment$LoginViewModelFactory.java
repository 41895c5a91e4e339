/*
 * Builds the ViewModelProvider factory for LoginViewModel through Koin when ViewModelLazy needs
 * it. Each call takes the owner from ownerProducer and the Koin scope of the given fragment, then
 * asks Koin for a factory for LoginViewModel with the remaining options passed as null.
 */
package o;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import app.LoginViewModel;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

public final class LoginFragment$LoginViewModelFactory extends Lambda implements Function0
{
  private Function0 ownerProducer;
  private Qualifier qualifier;
  private Function0 parameters;
  private Fragment fragment;

  @Override
  public final Object invoke()
  {
    ViewModelStoreOwner owner = (ViewModelStoreOwner)ownerProducer.invoke();
    // Dependencies come from the fragment's Koin scope, while the owner only decides where the
    // view model is stored.
    Scope extras = AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks)fragment);
    return GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null, null, extras);
  }

  public LoginFragment$LoginViewModelFactory(Function0 ownerProducer, Fragment fragment)
  {
      super(0);
      this.ownerProducer = ownerProducer;
      this.qualifier = null;
      this.parameters = null;
      this.fragment = fragment;
  }
}
