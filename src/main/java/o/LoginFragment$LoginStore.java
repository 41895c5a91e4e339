package o;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies the ViewModelStore of the owner from ownerProducer, here the host activity.
 */
public final class LoginFragment$LoginStore extends LambdaBase implements ValueProvider
{
  private ValueProvider ownerProducer;

  @Override
  public final Object invoke()
  {
    ViewModelStore vmStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
    return vmStore;
  }

  public LoginFragment$LoginStore(ValueProvider ownerProducer)
  {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
