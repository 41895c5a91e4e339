/*
 * Forwards every Future method and addListener to the ListenableFuture that a subclass returns
 * from delegate(). Both getFuture and delegateObject return that same delegate, so the cancel and
 * get methods inherited from FutureBase reach it too.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * FutureBase that forwards all methods, including addListener, to a delegate listenable future.
 */
public abstract class DelegatingFuture<V> extends FutureBase<V> implements ListenableFuture<V> {

	@Override
	public Object delegateObject() {
		return delegate();
	}

	protected DelegatingFuture() {
	}

	protected abstract ListenableFuture<? extends V> delegate();

	/**
	 * Fixes the delegate to the future given at construction. All three accessors are final, so
	 * subclasses cannot point them elsewhere.
	 */
	public abstract static class Wrapper<V> extends DelegatingFuture<V> {

		/** The wrapped future. */
		private final ListenableFuture<V> source;

		protected Wrapper(ListenableFuture<V> source) {
			this.source = source;
		}

		@Override
		protected final ListenableFuture<V> delegate() {
			return source;
		}

		@Override
		public final Object delegateObject() {
			return source;
		}

		@Override
		protected final Future getFuture() {
			return source;
		}
	}

	@Override
	protected Future getFuture() {
		return delegate();
	}

	@Override
	public void addListener(Runnable listener, Executor executor) {
		delegate().addListener(listener, executor);
	}

}
