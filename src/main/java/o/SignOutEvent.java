/*
 * Sends typed messages by combining each message with the stored client, name, converter and
 * fragment factory into a request built through SplashActivity21.Builder. It then hands that
 * request and a callback to the response handler. The one-argument send delegates to the
 * two-argument one.
 */
package o;

public final class SignOutEvent<T> implements showNavigationIcon<T> {
  public final ShareTwitterEvent client;
  
  private final postSwitchToRedeemCouponFragment fragmentFactory;
  
  private final String name;
  
  /**
   * Turns a message payload of type T into bytes for the request.
   */
  private final HomeActivityExternalSyntheticLambda0<T, byte[]> converter;
  
  private final handleResponse responseHandler;
  
  SignOutEvent(ShareTwitterEvent client, String name, postSwitchToRedeemCouponFragment fragmentFactory, HomeActivityExternalSyntheticLambda0<T, byte[]> converter, handleResponse responseHandler) {
    this.client = client;
    this.name = name;
    this.fragmentFactory = fragmentFactory;
    this.converter = converter;
    this.responseHandler = responseHandler;
  }
  
  @Override
  public final void send(showMessage<T> message) {
    // Without a caller-supplied callback, a new ToastMessageEvent is used for each send.
    send(message, new ToastMessageEvent());
  }
  
  @Override
  public final void send(showMessage<T> message, HomeActivityExternalSyntheticLambda3 callback) {
    // A new request is built on every call. Only the message and callback vary between sends.
    this.responseHandler.send(new SplashActivity21.Builder().setClient(this.client).setMessage(message).setName(this.name).setConverter(this.converter).setFragmentFactory(this.fragmentFactory).build(), callback);
  }
}
