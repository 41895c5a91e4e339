/*
 * Holds a tree builder, the default settings it supplies, and a new, empty error list.
 */
package app;

public final class Parser {
    public TreeBuilder treeBuilder;
    public ParseSettings cursorState;
    ErrorList errors;

    public Parser(TreeBuilder treeBuilder) {
        this.treeBuilder = treeBuilder;
        this.cursorState = treeBuilder.defaultSettings();
        this.errors = new ErrorList();
    }
}
