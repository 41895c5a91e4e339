/*
 * Callback that receives the long-pressed view and its item of type T.
 */
package app;

import android.view.View;

public interface ItemLongClickListener<T> {
    void onItemLongClicked(View view, T item);
}
