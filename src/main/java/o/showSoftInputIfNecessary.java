/*
 * Static geometry helpers over a tree of getSearchViewTextMinWidthDp layout coordinates. findRoot
 * climbs parent links to the topmost node, and the bounds helpers measure a node against that
 * root. A size arrives packed in one long, with the width in the high 32 bits and the height in
 * the low 32, and a point is packed the same way as two float bit patterns.
 */
package o;

public final class showSoftInputIfNecessary {
    public static final long getStartBits(getSearchViewTextMinWidthDp coordinates) {
        // Both bit helpers pass the same setOnFitSystemWindowsListener.e1.asBinder() value, so
        // they differ only in which coordinates method converts it.
        return coordinates.asBinder(setOnFitSystemWindowsListener.e1.asBinder());
    }

    public static final long getEndBits(getSearchViewTextMinWidthDp coordinates) {
        return coordinates.e1(setOnFitSystemWindowsListener.e1.asBinder());
    }

    public static final ForwardingListener getBoundsForRoot(getSearchViewTextMinWidthDp coordinates) {
        return getSearchViewTextMinWidthDp.getDefaultImpl(findRoot(coordinates), coordinates);
    }

    public static ForwardingListener getClippedBounds(getSearchViewTextMinWidthDp coordinates) {
        return getBounds(coordinates, true);
    }

    /**
     * Gets the node's rectangle from the root and, if asked, clamps each edge to the root's size.
     * It then maps the four corners through the root and returns the smallest axis-aligned box
     * that holds all four.
     */
    public static final ForwardingListener getBounds(getSearchViewTextMinWidthDp coordinates, boolean clipBounds) {
        getSearchViewTextMinWidthDp root = findRoot(coordinates);
        float rootWidth = (float) ((int) (root.onTransact() >> 32));
        float rootHeight = (float) ((int) root.onTransact());
        ForwardingListener bounds = root.onTransact(coordinates, clipBounds);
        float left = bounds.asBinder();
        // Clamping example: with a root width of 100, left -5 becomes 0 and right 120 becomes 100;
        // when clipBounds is false the raw edges pass through unchanged.
        if (clipBounds) {
            if (left < 0.0f) {
                left = 0.0f;
            }
            if (left > rootWidth) {
                left = rootWidth;
            }
        }
        float top = bounds.AudioAttributesCompatParcelizer();
        if (clipBounds) {
            if (top < 0.0f) {
                top = 0.0f;
            }
            if (top > rootHeight) {
                top = rootHeight;
            }
        }
        float right = bounds.asInterface();
        if (clipBounds) {
            if (right < 0.0f) {
                right = 0.0f;
            }
            if (right > rootWidth) {
                right = rootWidth;
            }
        }
        float bottom = bounds.getDefaultImpl();
        if (clipBounds) {
            if (bottom < 0.0f) {
                bottom = 0.0f;
            }
            if (bottom > rootHeight) {
                bottom = rootHeight;
            }
        }
        // A rectangle with zero width or zero height, such as one clamped flat against an edge,
        // returns ForwardingListener.e1.getDefaultImpl() without mapping any corner.
        if (left == right || top == bottom) {
            return ForwardingListener.e1.getDefaultImpl();
        }
        // Corner positions are packed as two floats in one long: x in the high bits, y in the low bits.
        long topLeft = root.onTransact(setOnFitSystemWindowsListener.asBinder(((long) Float.floatToRawIntBits(left) << 32) | (Float.floatToRawIntBits(top) & 4294967295L)));
        long topRight = root.onTransact(setOnFitSystemWindowsListener.asBinder(((long) Float.floatToRawIntBits(right) << 32) | (Float.floatToRawIntBits(top) & 4294967295L)));
        long bottomRight = root.onTransact(setOnFitSystemWindowsListener.asBinder(((long) Float.floatToRawIntBits(right) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L)));
        long bottomLeft = root.onTransact(setOnFitSystemWindowsListener.asBinder(((long) Float.floatToRawIntBits(left) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L)));
        float topLeftX = Float.intBitsToFloat((int) (topLeft >> 32));
        float topRightX = Float.intBitsToFloat((int) (topRight >> 32));
        float bottomLeftX = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float bottomRightX = Float.intBitsToFloat((int) (bottomRight >> 32));
        // Taking the min and max over all four mapped corners keeps the box correct even when the
        // mapping reorders them, for example when it swaps left and right.
        float minX = Math.min(topLeftX, Math.min(topRightX, Math.min(bottomLeftX, bottomRightX)));
        float maxX = Math.max(topLeftX, Math.max(topRightX, Math.max(bottomLeftX, bottomRightX)));
        float topLeftY = Float.intBitsToFloat((int) topLeft);
        float topRightY = Float.intBitsToFloat((int) topRight);
        float bottomLeftY = Float.intBitsToFloat((int) bottomLeft);
        float bottomRightY = Float.intBitsToFloat((int) bottomRight);
        float minY = Math.min(topLeftY, Math.min(topRightY, Math.min(bottomLeftY, bottomRightY)));
        float maxY = Math.max(topLeftY, Math.max(topRightY, Math.max(bottomLeftY, bottomRightY)));
        return new ForwardingListener(minX, minY, maxX, maxY);
    }

    public static final long getDeltaBits(getSearchViewTextMinWidthDp coordinates) {
        // With no parent, the shared offset value is returned as is; otherwise the parent converts
        // it relative to this node.
        getSearchViewTextMinWidthDp parent = coordinates.asBinder();
        if (parent != null) {
            return parent.e1(coordinates, setOnFitSystemWindowsListener.e1.asBinder());
        }
        return setOnFitSystemWindowsListener.e1.asBinder();
    }

    public static final ForwardingListener getRootBounds(getSearchViewTextMinWidthDp coordinates) {
        // Falls back to a rectangle at the origin that spans the node's own packed size when there
        // is no parent or the parent returns null. For example, a size of 200 by 80 yields (0, 0,
        // 200, 80).
        getSearchViewTextMinWidthDp parent = coordinates.asBinder();
        if (parent != null) {
            ForwardingListener parentBounds = getSearchViewTextMinWidthDp.getDefaultImpl(parent, coordinates);
            if (parentBounds != null) {
                return parentBounds;
            }
        }
        return new ForwardingListener(0.0f, 0.0f, (float) ((int) (coordinates.onTransact() >> 32)), (float) ((int) coordinates.onTransact()));
    }

    public static final getSearchViewTextMinWidthDp findRoot(getSearchViewTextMinWidthDp coordinates) {
        getSearchViewTextMinWidthDp parent = coordinates.asBinder();
        getSearchViewTextMinWidthDp root = coordinates;
        // Climbs to the topmost ancestor; a node with no parent is its own root.
        while (parent != null) {
            getSearchViewTextMinWidthDp grandParent = parent.asBinder();
            root = parent;
            parent = grandParent;
        }
        ensureCollapseButtonView node = null;
        // When that root is an ensureCollapseButtonView, the createFullyDrawnExecutor chain is
        // followed to its last link, and that link is returned in place of the root.
        if (root instanceof ensureCollapseButtonView) {
            node = (ensureCollapseButtonView) root;
        }
        if (node == null) {
            return root;
        }
        for (ensureCollapseButtonView wrapped = node.createFullyDrawnExecutor(); wrapped != null; wrapped = wrapped.createFullyDrawnExecutor()) {
            node = wrapped;
        }
        return (getSearchViewTextMinWidthDp) node;
    }
}
