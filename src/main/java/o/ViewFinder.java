/*
 * Finds a view by id among the children of a ViewGroup, returning null for any other view or when
 * no child subtree has a match.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
    /**
     * The view passed in is never matched itself, only its children; each child's findViewById may
     * match that child or anything below it.
     */
    public static <T extends View> T findDescendant(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        // Children are searched in index order, so when several subtrees hold the id, the match in
        // the lowest-indexed child wins.
        for (int i = 0; i < childCount; i++) {
            T t = (T) viewGroup.getChildAt(i).findViewById(id);
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
