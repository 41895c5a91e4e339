/*
 * Drops the recorded drawing commands of an android RenderNode by forwarding to
 * discardDisplayList.
 */
package o;

import android.graphics.RenderNode;

final class RenderNodeDisplayLists {
    public static final RenderNodeDisplayLists INSTANCE = new RenderNodeDisplayLists();
    private RenderNodeDisplayLists() {
    }

    public final void discardDisplayList(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
