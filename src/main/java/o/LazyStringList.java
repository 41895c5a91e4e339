/*
 * A string list whose elements are kept as String, ByteString or byte[]. get decodes bytes as
 * UTF-8 and writes the String back only when the bytes are valid UTF-8. Every mutator first calls
 * ensureMutable and then bumps modCount. For other ProtocolStringList arguments, bulk adds copy
 * the stored objects rather than decoded strings.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends AbstractMutableList implements ProtocolStringList, RandomAccess {
	private final List<Object> list;

	static {
		// Builds an instance and makes it immutable during class loading. The instance is not
		// kept.
		new LazyStringList().makeImmutable();
	}

	@Override
	public final void add(int i, Object obj) {
		String str = (String) obj;
		ensureMutable();
		this.list.add(i, str);
		this.modCount++;
	}

	@Override
	public final boolean isReadOnly() {
		return super.isReadOnly();
	}

	@Override
	public final boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public final int hashCode() {
		return super.hashCode();
	}

	@Override
	public final boolean remove(Object obj) {
		return super.remove(obj);
	}

	@Override
	public final boolean removeAll(Collection collection) {
		return super.removeAll(collection);
	}

	@Override
	public final boolean retainAll(Collection collection) {
		return super.retainAll(collection);
	}

	@Override
	public final Object set(int i, Object obj) {
		String str = (String) obj;
		ensureMutable();
		// Returns the replaced element converted to a String, whatever form it was stored in.
		return asString(this.list.set(i, str));
	}

	public LazyStringList() {
		// The default starting capacity is 10.
		this(10);
	}

	public LazyStringList(int i) {
		this(new ArrayList<Object>(i));
	}

	private LazyStringList(ArrayList<Object> arrayList) {
		this.list = arrayList;
	}

	@Override
	public final int size() {
		return this.list.size();
	}

	@Override
	public final boolean addAll(Collection collection) {
		return addAll(size(), collection);
	}

	@Override
	public final boolean addAll(int i, Collection collection) {
		ensureMutable();
		if (collection instanceof ProtocolStringList) {
			// The view shares the other list's stored objects, so ByteString or byte[] elements
			// are copied undecoded.
			collection = ((ProtocolStringList) collection).getUnmodifiableView();
		}
		boolean addAll = this.list.addAll(i, collection);
		this.modCount++;
		return addAll;
	}

	@Override
	public final void clear() {
		ensureMutable();
		this.list.clear();
		this.modCount++;
	}

	@Override
	public final void add(ByteString byteString) {
		ensureMutable();
		// Stored as the ByteString, with no decoding until it is read.
		this.list.add(byteString);
		this.modCount++;
	}

	@Override
	public final Object getItemAt(int i) {
		// Returns the stored object as it is, without converting it to a String.
		return this.list.get(i);
	}

	/**
	 * Anything that is neither a String nor a ByteString is assumed to be byte[]. Any other type
	 * throws ClassCastException.
	 */
	private static String asString(Object obj) {
		if (obj instanceof String) {
			return (String) obj;
		}
		if (obj instanceof ByteString) {
			return ((ByteString) obj).toStringUtf8();
		}
		return Utf8.decode((byte[]) obj);
	}

	@Override
	public final List<?> getUnmodifiableView() {
		return Collections.unmodifiableList(this.list);
	}

	@Override
	public final ProtocolStringList asReadOnly() {
		// Wraps this list in an UnmodifiableStringList only when isReadOnly reports true;
		// otherwise it returns this list itself.
		if (super.isReadOnly()) {
			return new UnmodifiableStringList(this);
		}
		return this;
	}

	@Override
	public final Object get(int i) {
		Object obj = this.list.get(i);
		if (obj instanceof String) {
			return (String) obj;
		}
		if (obj instanceof ByteString) {
			ByteString byteString = (ByteString) obj;
			String stringUtf8 = byteString.toStringUtf8();
			// Invalid UTF-8 is left stored as bytes, so it is decoded again on every read.
			if (byteString.isValidUtf8()) {
				this.list.set(i, stringUtf8);
			}
			return stringUtf8;
		}
		byte[] bArr = (byte[]) obj;
		String decode = Utf8.decode(bArr);
		if (Utf8.isValidUtf8(bArr)) {
			this.list.set(i, decode);
		}
		return decode;
	}

	@Override
	public final Utf8.CopyableList mutableCopyWithCapacity(int i) {
		// The capacity must be at least the current size. With size 3, a capacity of 2 throws
		// IllegalArgumentException.
		if (i >= size()) {
			ArrayList<Object> arrayList = new ArrayList<>(i);
			arrayList.addAll(this.list);
			return new LazyStringList(arrayList);
		}
		throw new IllegalArgumentException();
	}

	@Override
	public final Object remove(int i) {
		ensureMutable();
		Object remove = this.list.remove(i);
		this.modCount++;
		return asString(remove);
	}
}
