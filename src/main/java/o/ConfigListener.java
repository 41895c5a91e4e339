/*
 * Single-method callback that receives a BookListUiConfig typed with Unit through onConfigChanged.
 */
package o;

import kotlin.Unit;

public interface ConfigListener
{
    void onConfigChanged(BookListUiConfig<Unit> p0);
}
