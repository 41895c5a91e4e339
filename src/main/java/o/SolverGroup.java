package o;

/**
 * Selection keyed to one ItemGroup. LayoutSolver calls getIndex with item positions.
 */
public interface SolverGroup {
    ItemGroup getKey();

    int getCount();

    Item getChild(int index);

    /**
     * Returns -1 if there is no match.
     */
    int getIndex(int length);

    int getPosition(int index);
}
