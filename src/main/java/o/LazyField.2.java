/*
 * Holds a value either as a parsed Raw object or as serialized bytes, and makes bytes from Raw on
 * demand. Both fields are volatile, and the lazy steps use double-checked locking on this object.
 * equals works across forms and may fill in the other field's Raw as a side effect.
 */
package o;

public class LazyField {
	ByteString defaultValue;
	volatile ByteString cachedValue;
	volatile Raw raw;

	static {
		Registry.isRegistryLite();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LazyField)) {
			return false;
		}
		LazyField lazyField = (LazyField) obj;
		Raw raw2 = this.raw;
		Raw raw3 = lazyField.raw;
		// When neither side has a Raw, the two byte forms are compared, and either may be EMPTY.
		if (raw2 == null && raw3 == null) {
			return getValue().equals(lazyField.getValue());
		}
		if (raw2 != null && raw3 != null) {
			return raw2.equals(raw3);
		}
		if (raw2 != null) {
			// Only this side has a Raw. The other field is given a copy of it if it has none, then
			// the two Raws are compared.
			return raw2.equals(lazyField.getOrStore(raw2.copy()));
		}
		return getOrStore(raw3.copy()).equals(raw3);
	}

	/**
	 * Stores the argument only when no Raw is set yet. The existing Raw wins and is what gets
	 * returned.
	 */
	public final Raw getOrStore(Raw defaultInstance) {
		store(defaultInstance);
		return this.raw;
	}

	/**
	 * Prefers the cached bytes, then the Raw's size. An empty field gives 0.
	 */
	public final int size() {
		if (this.cachedValue != null) {
			return this.cachedValue.size();
		}
		if (this.raw != null) {
			return this.raw.sizeOf();
		}
		return 0;
	}

	public final ByteString getValue() {
		if (this.cachedValue != null) {
			return this.cachedValue;
		}
		synchronized (this) {
			// Checked again under the lock, so only one thread serializes and the others reuse its
			// result.
			if (this.cachedValue != null) {
				return this.cachedValue;
			}
			// With no Raw, the value settles on EMPTY and stays cached.
			if (this.raw == null) {
				this.cachedValue = ByteString.EMPTY;
			} else {
				this.cachedValue = this.raw.toBytes();
			}
			ByteString byteString = this.cachedValue;
			return byteString;
		}
	}

	private void store(Raw defaultInstance) {
		if (this.raw == null) {
			synchronized (this) {
				if (this.raw != null) {
					return;
				}
				try {
					if (false) {
						throw (InvalidDataException) null;
					}
					this.raw = defaultInstance;
					// Storing a Raw resets the cached bytes to EMPTY.
					this.cachedValue = ByteString.EMPTY;
				} catch (InvalidDataException e) {
					this.raw = defaultInstance;
					this.cachedValue = ByteString.EMPTY;
				}
			}
		}
	}

	@Override
	public int hashCode() {
		// A constant hash keeps equal fields equal in hash whichever form, Raw or bytes, each one
		// holds.
		return 1;
	}
}
