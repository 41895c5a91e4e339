package o;

/**
 * 32-bit FNV-1a hash.
 *
 * Also maps a set of known hash values to string arrays.
 */
public final class Fnv1a {

	/** Computes a FNV-1a variant 32-bit hash over signed bytes (offset basis = 0x811C9DC5, prime = 16777619). */
	public static int hash(byte[] data) {
		int h = 0x811C9DC5;
		for (byte b : data) {
			// b is signed, so bytes 0x80 and up are sign-extended and flip the upper 24 bits too.
			h ^= b;
			h *= 16777619;
		}
		return h;
	}

	/** Returns an empty array for known hash values, otherwise null. */
	public static String[] lookup(int value) {
		// Each hit returns a new empty array; null means the value is unknown.
		switch (value) {
			case -1604778370:
				return new String[] {};
			case -1017699086:
				return new String[] {};
			case 1305798595:
				return new String[] {};
			case -1167401208:
				return new String[] {};
			case -1615088233:
				return new String[] {};
			case -1128598778:
				return new String[] {};
			case -468965076:
				return new String[] {};
			case 461678816:
				return new String[] {};
			case -1123084294:
				return new String[] {};
		}
		return null;
	}
}
