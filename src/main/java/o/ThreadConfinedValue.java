/*
 * Keeps two copies of a value: value, read and changed only on the secondary looper's thread, and
 * mirroredValue, read on the primary looper's thread. update runs on the secondary thread, posts
 * an UpdateCallback carrying the callback transform to the primary executor, then applies its own
 * transform and notifies the listener on a change. getValue picks a copy by the calling thread's
 * looper.
 */
package o;

import android.os.Looper;

// Holds a value that is updated on the secondary looper's thread and mirrored to the primary looper's thread.
public final class ThreadConfinedValue<T> {
  public final LooperHandler primaryExecutor;
  public final LooperHandler secondaryExecutor;
  T value;

  final ValueChangeListener<T> listener;

  public T mirroredValue;

  int updateCount = 0;

  public ThreadConfinedValue(T value, Looper primaryThread, Looper secondaryThread, ExecutorFactory executorFactory, ValueChangeListener<T> listener) {
    this.primaryExecutor = executorFactory.createExecutor(primaryThread, null);
    this.secondaryExecutor = executorFactory.createExecutor(secondaryThread, null);
    this.value = value;
    this.mirroredValue = value;
    this.listener = listener;
  }

  public final T getValue() {
    Looper looper = Looper.myLooper();
    if (looper == this.secondaryExecutor.getLooper()) {
      return this.value;
    }
    if (looper == this.primaryExecutor.getLooper()) {
      return this.mirroredValue;
    }
    throw new IllegalStateException();
  }

  public final void update(ValueTransform<T, T> transform, ValueTransform<T, T> callbackTransform) {
    Looper currentLooper = Looper.myLooper();
    if (currentLooper != this.secondaryExecutor.getLooper()) {
      throw new IllegalStateException();
    }
    this.updateCount++;

    UpdateCallback update = new UpdateCallback(this, callbackTransform);
    // The callback is posted before the local transform runs, and only while the primary thread is
    // alive; updateCount rises either way.
    if (this.primaryExecutor.getLooper().getThread().isAlive()) {
      this.primaryExecutor.post(update);
    }

    T newValue = transform.apply(this.value);
    T oldValue = this.value;
    this.value = newValue;

    // oldValue must be non-null here, since equals is called on it.
    if (!oldValue.equals(newValue)) {
      this.listener.onValueChanged(oldValue, newValue);
    }
  }

  public interface ValueChangeListener<T> {
    void onValueChanged(T oldValue, T newValue);
  }
}
