/*
 * Callback the picker views use to report a newly chosen color int.
 */
package o;

public interface OnColorChangedListener {
    void onColorChanged(int i);
}
