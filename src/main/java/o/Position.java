/*
 * A mutable record of an index with its line and column.
 */
package o;

public final class Position {
	public int index;
	public int line;
	public int column;
}
