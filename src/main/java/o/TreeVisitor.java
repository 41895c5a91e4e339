/*
 * Callbacks for walking a tree of elements, branches and leaves, with entry and exit hooks and
 * listener registration.
 */
package o;

import kotlin.Unit;

public interface TreeVisitor {
    void enter(Element element);

    void enterBranch(Branch branch);

    void visitLeaf(Leaf leaf);

    void exit(Element element);

    void leave(Leaf leaf);

    void addListener(BookListUiConfig<Unit> config);

    void visitBranch(Branch branch);

    void visit(Element element);
}
