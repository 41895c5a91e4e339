/*
 * Public mutable fields grouping positions, a depth, a line and an open/close character pair.
 */
package o;

public final class ParserState {
	public int start;
	public int end;
	public int index;
	public int line;
	public int depth;
	public char openChar;
	public char closeChar;
}
