/*
 * Returns the ViewModelStore of whatever owner ownerProducer gives on each call; LoginFragment
 * pairs it with SocialActivityProvider, so the social view model is kept in the activity's store.
 */
package o;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class LoginFragment$SocialStore extends Lambda
  implements Function0
{
  private Function0 ownerProducer;

  @Override
  public final Object invoke()
  {
    ViewModelStore vmStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
    return vmStore;
  }

  public LoginFragment$SocialStore(Function0 ownerProducer)
  {
      super(0);
      this.ownerProducer = ownerProducer;
  }
}
