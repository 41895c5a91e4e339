/*
 * Declares what a container of child views answers: whether it is horizontal, its list of FlexLine
 * items, child access and measurement by index or view, padding on every side, and its mode, flags
 * and layer values.
 */
package o;

import android.view.View;

import java.util.List;

public interface FlexContainer {
    boolean isHorizontal();

    int getChildOffset(View view);

    List<FlexLine> getItems();

    void setChildAt(int i, View view);

    int getItemCount();

    int getChildSpec(int i, int i2);

    View getChildAtIndex(int i);

    int getChildMeasure(View view);

    int getFlags();

    int getLayer();

    int getMode();

    int getPaddingBottom();

    int getPaddingEnd();

    int getPaddingLeft();

    int getPaddingRight();

    int getPaddingStart();

    int getPaddingTop();

    void addItem(View view, FlexLine line);

    int read();

    int resolveSize(int i, int i2);

    int write();
}
