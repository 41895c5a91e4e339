/*
 * Holds a level counter starting at 0, a list of config callbacks, and a subscription that wraps
 * the supplied flow callback together with this holder.
 */
package o;

import kotlin.Unit;

public final class ConfigHolder {
  final Counter level = new Counter(0);

  final NodeList<ConfigCallback> callbacks = new NodeList<>();

  final ResultCallback<Unit> subscription;

  public ConfigHolder(ResultCallback<Unit> flow) {
    this.subscription = new ConfigHolderCallback(this, flow);
  }

  static final class ConfigCallback extends NodeList.Node {
    ResultCallback<Unit> config;

    public ConfigCallback(ResultCallback<Unit> config) {
      this.config = config;
    }

    @Override
    public final void onError(Throwable exception) {
      // Errors are rethrown to the caller unwrapped, including checked exceptions.
      throw ConfigCallback.<RuntimeException>rethrowUnchecked(exception);
    }

    @Override
    public final void onComplete() {
      // Dropping the reference on completion releases the wrapped callback.
      config = null;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
