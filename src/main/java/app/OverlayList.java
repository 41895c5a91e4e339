/*
 * Holds a public, mutable list of draw overlays, created with an initial capacity of five.
 */
package app;

import java.util.ArrayList;

public final class OverlayList {
    public final ArrayList<DrawOverlay> childDrawOvers = new ArrayList<>(5);
}
