/*
 * Measures a row or column of children along a main axis chosen by the policy. Unweighted children
 * take their own size, and leftover main space is split among weighted ones by weight. solve only
 * forwards to measureWeighted, which fills the shared measured array and a main-size array, then
 * lets the policy arrange positions and place children. Integer.MAX_VALUE on an axis means
 * unbounded.
 */
package o;

import java.util.List;

public final class WeightedLayout {
    public static LayoutResult solve(AxisMeasurePolicy policy,
                                     int mainMin,
                                     int crossMin,
                                     int mainMax,
                                     int crossMax,
                                     int spacing,
                                     MeasureScope scope,
                                     List list,
                                     MeasuredChild[] measured,
                                     int count) {
        // Starts at index 0 with no offsets. measured is filled in place, and a placeable already
        // present for an unweighted child is reused rather than measured again.
        return WeightedLayout.measureWeighted(policy, mainMin, crossMin, mainMax, crossMax, spacing, scope, list, measured, 0, count, null, 0);
    }

    // Measures unweighted children first, then shares the remaining main-axis space among weighted ones.
    private static LayoutResult measureWeighted(AxisMeasurePolicy policy,
                                                int mainMin,
                                                int crossMin,
                                                int mainMax,
                                                int crossMax,
                                                int spacing,
                                                MeasureScope scope,
                                                List<? extends LayoutChild> list,
                                                MeasuredChild[] measured,
                                                int startIndex,
                                                int endIndex,
                                                int[] offsets,
                                                int lineIndex) {
        long spacingLong = spacing;
        // Arrays are indexed from 0 to endIndex, so list and measured must hold at least endIndex
        // entries.
        int[] mainSizes = new int[endIndex];
        float totalWeight = 0.0F;
        int index = 0;
        int crossSize = 0;
        int weightedCount = 0;
        int needsAlignment = 0;
        int usedMain = 0;
        int lastSpacing = 0;
        while (true) {
            Number fixedCross = null;
            if (index >= endIndex) {
                break;
            }
            LayoutChild child = list.get(index);
            ChildLayoutData data = ChildDataUtil.dataOf((ParentDataHolder) child);
            float weight = ChildDataUtil.weightOf(data);
            // Once any child has alignment data, the flag stays 1 for the rest of the loop.
            if (needsAlignment == 0 && !ChildDataUtil.hasAlignment(data)) {
                needsAlignment = 0;
            } else {
                needsAlignment = 1;
            }
            if (weight > 0.0F) {
                totalWeight += weight;
                weightedCount++;
            } else {
                // A fill fraction pins the cross size only when the cross axis is bounded; for
                // example, fraction 0.5 with crossMax 200 gives 100.
                if (crossMax != Integer.MAX_VALUE && data != null) {
                    FillSpec fill = data.fill();
                    if (fill != null) {
                        fixedCross = Math.round(fill.fraction() * crossMax);
                    }
                }
                int remaining = mainMax - usedMain;
                MeasuredChild placeable = measured[index];
                if (placeable == null) {
                    // The main bound is the room left after earlier children, clamped at 0, or
                    // stays unbounded when mainMax is.
                    placeable = child.measure(AxisMeasurePolicy.constraintsFor(policy,
                            fixedCross != null ? fixedCross.intValue() : 0,
                            mainMax == Integer.MAX_VALUE ? Integer.MAX_VALUE : remaining < 0 ? 0 : remaining,
                            fixedCross != null ? fixedCross.intValue() : crossMax));
                }
                int mainSize = policy.mainAxisSize(placeable);
                int childCross = policy.crossAxisSize(placeable);
                mainSizes[index] = mainSize;
                int left = remaining - mainSize;
                if (left < 0) {
                    left = 0;
                }
                // Spacing after a child is cut to the room left. With mainMax 100, spacing 8 and
                // sizes 40 then 50, the gaps are 8 then 2, so usedMain ends at 100.
                lastSpacing = Math.min(spacing, left);
                usedMain += mainSize + lastSpacing;
                crossSize = Math.max(crossSize, childCross);
                measured[index] = placeable;
            }
            index++;
        }
        int weightedMain;
        int fittedMain;
        if (weightedCount == 0) {
            // With no weighted children, the trailing gap is dropped, so the example above reports
            // 98.
            usedMain -= lastSpacing;
            weightedMain = 0;
            fittedMain = weightedMain;
        } else {
            // Gaps are counted only between weighted children, one fewer than their number, and
            // the long product avoids int overflow.
            weightedCount--;
            long totalSpacing = weightedCount * spacingLong;
            // When the main axis is unbounded, mainMin is the budget the weighted children share.
            long remainder = (mainMax != Integer.MAX_VALUE ? mainMax : mainMin) - usedMain - totalSpacing;
            if (remainder < 0L) {
                remainder = 0L;
            }
            float weightUnit = remainder / totalWeight;
            // Subtracts every child's rounded share (unweighted children add 0), leaving only the
            // rounding error, which may be negative.
            for (int i = 0; i < endIndex; i++) {
                remainder -= (long) Math.round(ChildDataUtil.weightOf(ChildDataUtil.dataOf((ParentDataHolder) list.get(i)))
                        * weightUnit);
            }
            int weightedSum = 0;
            for (int i = 0; i < endIndex; i++) {
                if (measured[i] == null) {
                    LayoutChild child = list.get(i);
                    ChildLayoutData data = ChildDataUtil.dataOf((ParentDataHolder) child);
                    float weight = ChildDataUtil.weightOf(data);
                    FillSpec fill;
                    Number fixedCross;
                    if (crossMax != Integer.MAX_VALUE && data != null && (fill = data.fill()) != null) {
                        fixedCross = Math.round(fill.fraction() * crossMax);
                    } else {
                        fixedCross = null;
                    }
                    // Any child still unmeasured here must be weighted, since the first pass
                    // measured all the others.
                    if (!(weight > 0.0F)) {
                        LayoutErrors.illegalState("All weights <= 0 should have placeables");
                    }
                    // Spreads the rounding remainder one pixel at a time.
                    int sign = Long.signum(remainder);
                    long step = sign;
                    // For example, 100 split over three weight-1 children gives a unit of 33.33
                    // and an error of 1, so the first child gets 34 and the others 33, totalling
                    // 100.
                    int size = Math.max(0, Math.round(weight * weightUnit) + sign);
                    // size is always the main upper bound. Only a child whose data fills also gets
                    // it as the lower bound, so the others may come out smaller.
                    MeasuredChild placeable = child.measure(policy.createConstraints(ChildDataUtil.fills(data)
                            && size != Integer.MAX_VALUE ? size : 0, fixedCross != null ? fixedCross.intValue() : 0, size,
                            fixedCross != null ? fixedCross.intValue() : crossMax, true));
                    int mainSize = policy.mainAxisSize(placeable);
                    int childCross = policy.crossAxisSize(placeable);
                    mainSizes[i] = mainSize;
                    crossSize = Math.max(crossSize, childCross);
                    measured[i] = placeable;
                    remainder -= step;
                    weightedSum = mainSize + weightedSum;
                }
            }
            // Weighted sizes plus their gaps, clamped to 0 and then capped at the main space left
            // after the unweighted children.
            weightedMain = (int) (weightedSum + totalSpacing);
            fittedMain = mainMax - usedMain;
            if (weightedMain < 0) {
                weightedMain = 0;
            }
            if (weightedMain <= fittedMain) {
                fittedMain = weightedMain;
            }
        }
        if (needsAlignment != 0) {
            for (int i = 0; i < endIndex; i++) {
                MeasuredChild placeable = measured[i];
                NullChecks.checkNotNull(placeable);
                ChildDataUtil.alignmentOf(ChildDataUtil.layoutDataOf(placeable));
            }
        }
        // The final main size is at least mainMin and never negative; the cross size is the
        // largest child's but at least crossMin.
        int mainTotal = usedMain + fittedMain;
        int layoutMain = Math.max(mainTotal < 0 ? 0 : mainTotal, mainMin);
        int layoutCross = Math.max(crossSize, Math.max(crossMin, 0));
        int[] positions = new int[endIndex];
        // The policy fills positions from the main sizes and the layout size before placing
        // children 0 to endIndex at those positions.
        policy.arrangeMainAxis(layoutMain, mainSizes, positions, scope);
        return policy.placeChildren(measured, scope, 0, positions, layoutMain, layoutCross, null, 0, 0, endIndex);
    }
}
