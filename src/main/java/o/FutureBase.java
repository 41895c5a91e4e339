/*
 * Implements each Future method by calling getFuture() anew and returning its answer unchanged, so
 * subclasses supply only that accessor. delegateObject exposes the same object.
 */
package o;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Future that passes through all Future methods directly to the future returned by {@link #getFuture()}.
 */
public abstract class FutureBase<V> extends ForwardingObject implements Future<V> {

	/**
	 * Called once per forwarded call, so returning one fixed future keeps cancel, isDone and get
	 * consistent.
	 */
	protected abstract Future<? extends V> getFuture();

	@Override
	public Object delegateObject() {
		return getFuture();
	}

	protected FutureBase() {
	}

	@Override
	public boolean cancel(boolean b) {
		return getFuture().cancel(b);
	}

	@Override
	public boolean isCancelled() {
		return getFuture().isCancelled();
	}

	@Override
	public boolean isDone() {
		return getFuture().isDone();
	}

	@Override
	public V get() throws InterruptedException, ExecutionException {
		return getFuture().get();
	}

	@Override
	public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		return getFuture().get(timeout, unit);
	}

}
