/*
 * Interface for mapping long keys to long values, with attach and clear operations.
 */
package o;

public interface LongMap {
	long lookup(long key);
	void store(long key, long value);
	void attach(TargetMap map, long data);
	void clear();
}
