/*
 * Factory that builds a BaseRequestEntity from a Context, a String and an int, each read from its
 * own provider.
 */
package o;

import android.content.Context;

import javax.inject.Provider;

public final class SingupRequestEntity implements RedeemCouponCodeEvent<BaseRequestEntity> {
  private final Provider<Context> contextProvider;
  
  private final Provider<Integer> intProvider;
  
  private final Provider<String> stringProvider;
  
  public SingupRequestEntity(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.intProvider = intProvider;
  }
  
  @Override
  public final BaseRequestEntity get() {
    // All three providers are queried again on each get, so every call yields a new entity built
    // from current values.
    Context context = contextProvider.get();
    String str = stringProvider.get();
    // Unboxing throws NullPointerException if the int provider returns null.
    int i = intProvider.get().intValue();
    return new BaseRequestEntity(context, str, i);
  }
}
