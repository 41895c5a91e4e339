/*
 * Owns one DefaultLongMap, created with the holder, and forwards store, lookup and clear to it;
 * getDelegate exposes that instance.
 */
package o;

public final class LongMapHolder {
	private final LongMap delegate = (LongMap) new DefaultLongMap();

	public final LongMap getDelegate() {
		return delegate;
	}

	public final void store(long key, long value) {
		delegate.store(key, value);
	}

	public final long lookup(long key) {
		return delegate.lookup(key);
	}

	public final void clear() {
		delegate.clear();
	}
}
