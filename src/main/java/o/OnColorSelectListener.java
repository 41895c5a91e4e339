package o;

/**
 * Told the colour chosen in a colour picker; the picker's parent fragment implements it.
 */
public interface OnColorSelectListener {
    void onColorSelected(int color);
}
