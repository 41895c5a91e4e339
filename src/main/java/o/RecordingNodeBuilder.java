/*
 * Builds a replayable log of node-builder calls in two parallel buffers: ops holds an opcode
 * followed by its integer arguments, and values holds object arguments in call order. Since an
 * opcode alone says how many ints follow and how many values it owns, a reader must consume both
 * buffers in step. Only currentNode answers directly, returning the node given at construction.
 */
package o;

import kotlin.Unit;

// Records every builder call as an opcode (plus arguments) instead of applying it.
public final class RecordingNodeBuilder<N> implements NodeBuilder<N> {
    /**
     * Used here only as an append-only int buffer; nothing in this class sifts it.
     */
    final IntHeap ops = new IntHeap((byte) 0);
    /**
     * Holds one entry per ATTACH, SET_VALUE and ADD_CHILD, and two per MAP_NODES.
     */
    final ValueStore<Object> values = new ValueStore<>((byte) 0);
    private N currentNode;
    /**
     * Ints that follow each opcode in ops: ADD_EDGE two, INSERT_NODE three, SET_VALUE and
     * ADD_CHILD one, every other opcode none.
     */
    private static final byte END = 0;
    private static final byte ATTACH = 1;
    private static final byte ADD_EDGE = 2;
    private static final byte INSERT_NODE = 3;
    private static final byte CLEAR = 4;
    private static final byte SET_VALUE = 5;
    private static final byte ADD_CHILD = 6;
    private static final byte MAP_NODES = 7;
    private static final byte READ_ALL = 8;

    static {
        new Companion((byte) 0);
    }

    public RecordingNodeBuilder(N currentNode) {
        this.currentNode = currentNode;
    }

    @Override
    public final N currentNode() {
        return this.currentNode;
    }

    @Override
    public final void addNode(N value) {
        IntHeap ops = this.ops;
        // Grows first so content has room at index size, then the write is followed by bumping
        // size.
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = ATTACH;
        ops.size++;
        // The node goes to values, not ops, so ATTACH occupies a single int slot.
        this.values.add(value);
    }

    @Override
    public final void end() {
        IntHeap ops = this.ops;
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = END;
        ops.size++;
    }

    @Override
    public final void addEdge(int fromIndex, int toIndex) {
        IntHeap ops = this.ops;
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = ADD_EDGE;
        ops.size++;
        // Every int gets its own capacity check; from size 10 this leaves the opcode at 10,
        // fromIndex at 11, toIndex at 12 and size 13.
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = fromIndex;
        ops.size++;
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = toIndex;
        ops.size++;
    }

    @Override
    public final void insertNode(int fromIndex, int child, int parent) {
        IntHeap ops = this.ops;
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = INSERT_NODE;
        ops.size++;
        // INSERT_NODE takes four slots in the order opcode, fromIndex, child, parent.
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = fromIndex;
        ops.size++;
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = child;
        ops.size++;
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = parent;
        ops.size++;
    }

    @Override
    public final void clear() {
        IntHeap ops = this.ops;
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = CLEAR;
        ops.size++;
    }

    @Override
    public final void setNodeValue(int index, N value) {
        IntHeap ops = this.ops;
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = SET_VALUE;
        ops.size++;
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = index;
        ops.size++;
        // The index is stored in ops and the value in values, splitting one call across both
        // buffers.
        this.values.add(value);
    }

    @Override
    public final void addChild(int parent, N newChild) {
        IntHeap ops = this.ops;
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = ADD_CHILD;
        ops.size++;
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = parent;
        ops.size++;
        // The parent index goes to ops while the new child object goes to values.
        this.values.add(newChild);
    }

    @Override
    public final void mapNodes(BinaryFunction<? super N, Object, Unit> transformer, Object context) {
        IntHeap ops = this.ops;
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = MAP_NODES;
        ops.size++;
        // Transformer is stored before context, and a reader must take them in that order.
        this.values.add(transformer);
        this.values.add(context);
    }

    @Override
    public final void readAll() {
        IntHeap ops = this.ops;
        ops.ensureCapacity(ops.size + 1);
        ops.content[ops.size] = READ_ALL;
        ops.size++;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(byte marker) {
            this();
        }
    }
}
