/*
 * Holds an immutable record of a name, four floats, a ScrollingTabContainerView tree, a long, an
 * int and a mirrored flag, plus an order number that the public constructor takes from
 * IdGenerator's locked counter. Builder assembles the tree using a stack of Node groups whose
 * bottom entry is the root. addGroup pushes a group, addPath appends to the top group, and
 * popGroup turns the top group into a ScrollingTabContainerView and appends it to the new top.
 * build closes any open groups, wraps the root and marks the builder as used; after that, every
 * mutating call and build first run checkNotUsed.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class updateConfiguration {
    private final String name;
    private final float startX;
    private final float startY;
    private final float endX;
    private final float endY;
    private final ScrollingTabContainerView fill;
    private final long seed;
    private final int flags;
    private final boolean mirrored;

    /**
     * Set from IdGenerator.next() in the public constructor; equals and hashCode both leave it
     * out, so two instances with identical content compare equal even when their order values
     * differ.
     */
    private final int order;

    private updateConfiguration(String name, float startX, float startY, float endX, float endY, ScrollingTabContainerView fill, long seed, int flags, boolean mirrored, int order) {
        this.name = name;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.fill = fill;
        this.seed = seed;
        this.flags = flags;
        this.mirrored = mirrored;
        this.order = order;
    }

    /**
     * Shared counter starting at 0; next() reads and advances it only while holding idLock.
     */
    private static int nextId;

    public static final int getNextId() {
        return nextId;
    }

    public static final void setNextId(int i) {
        nextId = i;
    }

    public static final IdGenerator Companion = new IdGenerator((byte) 0);
    /**
     * The same object as Companion, so every caller of next() synchronizes on that one instance.
     */
    private static final Object idLock = Companion;

    public static final Object getIdLock() {
        return idLock;
    }

    public static final class IdGenerator {
        private IdGenerator() {
        }

        // Hands out increasing ids under a shared lock.
        public static int next() {
            synchronized (getIdLock()) {
                // Read and increment happen inside one synchronized block, so no two callers can
                // get the same id: if nextId is 5, this caller gets 5 and leaves 6 for the next
                // caller.
                int id = getNextId();
                IdGenerator idGenerator = Companion;
                setNextId(id + 1);
                return id;
            }
        }

        public IdGenerator(byte b) {
            this();
        }
    }

    /**
     * Forwards all ten values unchanged; the trailing byte only selects this overload.
     */
    private updateConfiguration(String str, float f, float f2, float f3, float f4, ScrollingTabContainerView scrollingTabContainerView, long j, int i, boolean z, int i2, byte b) {
        this(str, f, f2, f3, f4, scrollingTabContainerView, j, i, z, i2);
    }

    /**
     * Callers never supply the order; each instance built through here takes the next counter
     * value, so later instances get higher numbers.
     */
    public updateConfiguration(String str, float f, float f2, float f3, float f4, ScrollingTabContainerView scrollingTabContainerView, long j, int i, boolean z) {
        this(str, f, f2, f3, f4, scrollingTabContainerView, j, i, z, IdGenerator.next(), (byte) 0);
    }

    public final String getName() {
        return this.name;
    }

    public final float getStartX() {
        return this.startX;
    }

    public final float getStartY() {
        return this.startY;
    }

    public final float getEndX() {
        return this.endX;
    }

    public final float getEndY() {
        return this.endY;
    }

    public final ScrollingTabContainerView getFill() {
        return this.fill;
    }

    public final long getSeed() {
        return this.seed;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final boolean isMirrored() {
        return this.mirrored;
    }

    public final int getOrder() {
        return this.order;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof updateConfiguration)) {
            return false;
        }
        updateConfiguration that = (updateConfiguration) other;
        if (!accessgetBookshelfViewModel.onTransact((Object) this.name, (Object) that.name)) {
            return false;
        }
        if (!access1400.floatsEqual(this.startX, that.startX)) {
            return false;
        }
        if (!access1400.floatsEqual(this.startY, that.startY)) {
            return false;
        }
        // endX and endY use primitive !=, so under Java float rules NaN never matches NaN here and
        // 0.0f matches -0.0f.
        if (this.endX != that.endX || this.endY != that.endY) {
            return false;
        }
        if (!accessgetBookshelfViewModel.onTransact(this.fill, that.fill)) {
            return false;
        }
        if (!measureHorizontal.asBinder(this.seed, that.seed)) {
            return false;
        }
        if (!getDividerWidth.intsEqual(this.flags, that.flags)) {
            return false;
        }
        return this.mirrored == that.mirrored;
    }

    @Override
    public final int hashCode() {
        // Folds nine fields with the usual multiply-by-31 step, in the same order equals compares
        // them: each step is hash = hash * 31 + fieldHash, starting from name's hash; order is
        // left out just as in equals.
        return (((((((((((((((this.name.hashCode() * 31) + access1400.asInterface(this.startX)) * 31) + access1400.asInterface(this.startY)) * 31) + Float.hashCode(this.endX)) * 31) + Float.hashCode(this.endY)) * 31) + this.fill.hashCode()) * 31) + measureHorizontal.RemoteActionCompatParcelizer(this.seed)) * 31) + getDividerWidth.asInterface(this.flags)) * 31) + Boolean.hashCode(this.mirrored);
    }

    public static final class Builder {
        private final String name;
        private final float viewportWidth;
        private final float viewportHeight;
        private final float defaultWidth;
        private final float defaultHeight;
        /**
         * Stack of open groups; after construction it holds only root, and build pops it back down
         * to that single entry.
         */
        private final ArrayList<Node> groups;
        /**
         * Refers to the same Node as the stack's bottom entry, so anything added while no group is
         * open lands in root.
         */
        private Node root;
        /**
         * Set at the end of build; checkNotUsed tests it before any further change.
         */
        private boolean built;
        private final long tag;
        private final int flags;
        private final boolean autoMirrored;

        private Builder(String str, float f, float f2, float f3, float f4, long j, int i, boolean z) {
            this.name = str;
            this.viewportWidth = f;
            this.viewportHeight = f2;
            this.defaultWidth = f3;
            this.defaultHeight = f4;
            this.tag = j;
            this.flags = i;
            this.autoMirrored = z;
            this.groups = new ArrayList<>();
            // A mask of 1023 sets all ten bits, so every argument takes its default from the
            // masked Node constructor.
            Node node = new Node(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 1023);
            this.root = node;
            ArrayListStack.push(this.groups, node);
        }

        /**
         * Bit 1 gives an empty name, bit 32 takes the tag from
         * measureHorizontal.asInterface.onTransact(), bit 64 takes flags from
         * PlaybackStateCompat(), and bit 128 forces autoMirrored to false. No bit covers the four
         * floats, so they are always used as passed; for example, a mask of 129 (1 + 128) gives an
         * empty name and false while tag and flags stay as given.
         */
        public Builder(String str, float f, float f2, float f3, float f4, long j, int i, boolean z, int i2) {
            this((i2 & 1) != 0 ? "" : str, f, f2, f3, f4, (i2 & 32) != 0 ? measureHorizontal.asInterface.onTransact() : j, (i2 & 64) != 0 ? ((getDividerWidth.onTransact) null).PlaybackStateCompat() : i, (i2 & 128) != 0 ? false : z, (byte) 0);
        }

        public static Builder addPathWithDefaults(Builder builder, List list, int i, String str, getVirtualChildCount getvirtualchildcount, int i2, int i3) {
            // Passes 1.0f for f, f2 and f3, null for the second getVirtualChildCount, and 1.0f,
            // 0.0f, 1.0f, 0.0f for the last four floats; the list, i, str, the first
            // getVirtualChildCount, i2 and i3 come from the caller.
            return builder.addPath(list, i, str, getvirtualchildcount, 1.0f, null, 1.0f, 1.0f, i2, i3, 1.0f, 0.0f, 1.0f, 0.0f);
        }

        public final Builder addPath(List<? extends setAbsolute> list, int i, String str, getVirtualChildCount getvirtualchildcount, float f, getVirtualChildCount getvirtualchildcount2, float f2, float f3, int i2, int i3, float f4, float f5, float f6, float f7) {
            checkNotUsed();
            // Appends to the clipPaths list of the group now on top, not to its paths list, so
            // entries keep the order of the calls.
            peekGroup().getClipPaths().add(new createTabView(str, list, i, getvirtualchildcount, f, getvirtualchildcount2, f2, f3, i2, i3, f4, f5, f6, f7, (byte) 0));
            return this;
        }

        private final Node peekGroup() {
            return (Node) ArrayListStack.peek(this.groups);
        }

        public static Builder addGroupWithDefaults(Builder builder, String str, List list) {
            // Supplies 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f for the seven floats, so scaleY
            // and rotation become 1.0f and the rest 0.0f.
            return builder.addGroup(str, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, list);
        }

        public final Builder addGroup(String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List<? extends setAbsolute> list) {
            checkNotUsed();
            // Mask 512 defaults only clipPaths to a new list; the name, floats and paths are used
            // as given. The group is attached to its parent only when popGroup closes it.
            Node group = new Node(str, f, f2, f3, f4, f5, f6, f7, list, null, 512);
            ArrayListStack.push(this.groups, group);
            return this;
        }

        public final Builder popGroup() {
            checkNotUsed();
            // Expects a group pushed by addGroup above root; build relies on this by stopping its
            // loop at size 1.
            Node pop = (Node) ArrayListStack.pop(this.groups);
            // The closed group joins its parent after whatever the parent already held, so
            // siblings keep call order.
            peekGroup().getClipPaths().add(toTabContainer(pop));
            return this;
        }

        public final updateConfiguration build() {
            checkNotUsed();
            // Closes open groups innermost first: with root plus two open groups, the first pop
            // nests the inner group into the outer one and the second nests the outer one into
            // root.
            while (this.groups.size() > 1) {
                popGroup();
            }
            String str = this.name;
            float f = this.viewportWidth;
            float f2 = this.viewportHeight;
            float f3 = this.defaultWidth;
            float f4 = this.defaultHeight;
            // Root is converted only after every child has been appended to it, so the resulting
            // tree is complete.
            ScrollingTabContainerView tabContainer = toTabContainer(this.root);
            long j = this.tag;
            int i = this.flags;
            boolean z = this.autoMirrored;
            updateConfiguration updateconfiguration = new updateConfiguration(str, f, f2, f3, f4, tabContainer, j, i, z);
            // Set only once the result exists; any later call on this builder, build included,
            // reaches checkNotUsed with built already true.
            this.built = true;
            return updateconfiguration;
        }

        private final void checkNotUsed() {
            // Run first by addPath, addGroup, popGroup and build; it passes the single-use message
            // to SearchView6.getDefaultImpl.
            if (this.built) {
                SearchView6.getDefaultImpl("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            }
        }

        private static ScrollingTabContainerView toTabContainer(Node node) {
            // Hands over the Node's own paths and clipPaths list objects along with its name and
            // seven floats.
            return new ScrollingTabContainerView(node.getName(), node.getPivotX(), node.getPivotY(), node.getScaleX(), node.getScaleY(), node.getRotation(), node.getTranslateX(), node.getTranslateY(), node.getPaths(), node.getClipPaths());
        }

        static final class Node {
            private String name;
            private float pivotX;
            private float pivotY;
            private float scaleX;
            private float scaleY;
            private float rotation;
            private float translateX;
            private float translateY;
            private List<? extends setAbsolute> paths;
            private List<performExpand> clipPaths;

            private Node(String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List<? extends setAbsolute> list, List<performExpand> list2) {
                this.name = str;
                this.pivotX = f;
                this.pivotY = f2;
                this.scaleX = f3;
                this.scaleY = f4;
                this.rotation = f5;
                this.translateX = f6;
                this.translateY = f7;
                this.paths = list;
                this.clipPaths = list2;
            }

            // Each set bit in the mask replaces the matching argument with its default.
            public Node(String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List list, List list2, int i) {
                // Bits 1, 2, 4 … 512 cover the ten arguments in order; the defaults are an empty
                // name, 1.0f for scaleY and rotation, 0.0f for the other floats,
                // animateToTab.getDefaultImpl() for paths and a fresh ArrayList for clipPaths.
                this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? 0.0f : f, (i & 4) != 0 ? 0.0f : f2, (i & 8) != 0 ? 0.0f : f3, (i & 16) != 0 ? 1.0f : f4, (i & 32) == 0 ? f5 : 1.0f, (i & 64) != 0 ? 0.0f : f6, (i & 128) == 0 ? f7 : 0.0f, (i & 256) != 0 ? animateToTab.getDefaultImpl() : list, (i & 512) != 0 ? (List) new ArrayList() : list2);
            }

            public final String getName() {
                return this.name;
            }

            public final float getPivotX() {
                return this.pivotX;
            }

            public final float getPivotY() {
                return this.pivotY;
            }

            public final float getScaleX() {
                return this.scaleX;
            }

            public final float getScaleY() {
                return this.scaleY;
            }

            public final float getRotation() {
                return this.rotation;
            }

            public final float getTranslateX() {
                return this.translateX;
            }

            public final float getTranslateY() {
                return this.translateY;
            }

            public final List<setAbsolute> getPaths() {
                // Unchecked cast of the wildcard list; callers can read it as setAbsolute
                // elements.
                return (List<setAbsolute>) this.paths;
            }

            public final List<performExpand> getClipPaths() {
                return this.clipPaths;
            }

            public Node() {
                // Gives the same all-default Node that the Builder uses as its root.
                this(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 1023);
            }
        }

        private Builder(String str, float f, float f2, float f3, float f4, long j, int i, boolean z, byte b) {
            // Forwards unchanged; the byte only selects this overload.
            this(str, f, f2, f3, f4, j, i, z);
        }
    }
}
