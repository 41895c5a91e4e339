package o;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Creates LoginViewModel for the owner from ownerProducer, with extras from the fragment.
 * qualifier and parameters stay null and are never passed.
 */
public final class LoginFragment$LoginViewModelFactory extends LambdaBase implements ValueProvider
{
  private ValueProvider ownerProducer;
  private Qualifier qualifier;
  private ValueProvider parameters;
  private Fragment fragment;

  @Override
  public final Object invoke()
  {
    ViewModelStoreOwner owner = (ViewModelStoreOwner)ownerProducer.invoke();
    ViewModelExtras extras = ExtrasProvider.fragmentExtras((ComponentCallbacks)fragment);
    return ViewModelHelper.create(owner, ViewModelKeys.key(LoginViewModel.class), null, null, extras);
  }

  public LoginFragment$LoginViewModelFactory(ValueProvider ownerProducer, Fragment fragment)
  {
      super(0);
      this.ownerProducer = ownerProducer;
      this.qualifier = null;
      this.parameters = null;
      this.fragment = fragment;
  }
}
