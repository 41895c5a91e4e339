/*
 * Visitable container that hands node entries, paired with integers, to a walker.
 */
package o;

import kotlin.Unit;

public interface NodeContainer extends Visitable {
    void forEachNode(BinaryFunction<? super NodeEntry, ? super Integer, Unit> walker);

    void write();
}
