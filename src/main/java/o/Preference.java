/*
 * A key with a nullable Long value, and value-based equals, hashCode and toString. For example it
 * prints as "Preference(key=a, value=1)".
 */
package o;

public final class Preference {
	final String key;
	final Long value;

	public Preference(String str, Long l) {
		Checks.check(str, "");
		this.key = str;
		this.value = l;
	}

	/**
	 * The boolean is stored as 1 for true and 0 for false.
	 */
	public Preference(String str, boolean z) {
		this(str, z ? 1L : 0L);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("Preference(key=");
		sb.append((Object) this.key);
		sb.append(", value=");
		sb.append(this.value);
		sb.append(')');
		return sb.toString();
	}

	@Override
	public final int hashCode() {
		int hashCode = this.key.hashCode() * 31;
		Long l = this.value;
		// 31 times the key's hash, plus the value's hash, where a null value adds 0. A key hash of
		// 2 with value 5 gives 62 + 5 = 67.
		return hashCode + (l == null ? 0 : l.hashCode());
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Preference)) {
			return false;
		}
		Preference preference = (Preference) obj;
		// Both key and value must match, and two null values count as equal.
		if (!Checks.equal(this.key, preference.key)) {
			return false;
		}
		if (!Checks.equal(this.value, preference.value)) {
			return false;
		}
		return true;
	}
}
