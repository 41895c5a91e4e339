/*
 * A Runnable that, when run, passes the client's source to Utils.from and calls handle with the
 * stored string on the result.
 */
package o;

public final class ServiceCallRunnable implements Runnable {
   public final ServiceBridge.Client client;
   public final String value;

   public ServiceCallRunnable(ServiceBridge.Client client, String value) {
      this.client = client;
      this.value = value;
   }

   @Override
   public final void run() {
      Utils.from(this.client.source).handle(this.value);
   }
}
