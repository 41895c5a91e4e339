/*
 * A mutable offset and length plus an opening and a closing character.
 */
package o;

public final class Span {
	public int offset;
	public int length;
	public char openChar;
	public char closeChar;
}
