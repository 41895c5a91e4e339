/*
 * Mutable holder for one laid-out line: item index range, sizes, grow and shrink totals, baseline
 * and gone-item count. Its left and top bounds start at Integer.MAX_VALUE and its right and bottom
 * bounds at Integer.MIN_VALUE, and it has no methods.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class FlexLine {
    float totalGrow;
    public int firstIndex;
    float totalShrink;
    List<Integer> stretchIndices = new ArrayList<>();
    public int offsetBefore;
    public int lastIndex;
    int goneItemCount;
    private int bottom = Integer.MIN_VALUE;
    boolean enabled;
    public int mainSize;
    boolean anyGrow;
    public int dividerLength;
    public int crossSize;
    int maxBaseline;
    int itemCount;
    private int right = Integer.MIN_VALUE;
    private int left = Integer.MAX_VALUE;
    private int top = Integer.MAX_VALUE;

    FlexLine() {
    }
}
