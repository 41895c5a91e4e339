/*
 * Measures text for layout and caches three results: single-line boring metrics, the widest
 * line-break segment, and the desired full width. Each getter computes its value on the first call
 * and reuses it afterwards, so the results assume the text and paint do not change. getWidth
 * builds on getMetrics, and both width paths measure the prepared text from getText with
 * Layout.getDesiredWidth.
 */
package o;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import java.text.BreakIterator;
import java.text.CharacterIterator;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.PriorityQueue;

public final class TextMeasurer {
    private final CharSequence text;
    private final TextPaint paint;
    private final int textDirection;
    private boolean metricsComputed;
    private BoringLayout.Metrics metrics;
    private float cachedMaxWordWidth;
    private float cachedWidth;
    private CharSequence cachedText;

    public TextMeasurer(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        // NaN marks a width not yet computed, since any measured width is a real number.
        this.cachedWidth = Float.NaN;
        this.cachedMaxWordWidth = Float.NaN;
    }

    private final CharSequence getText() {
        CharSequence currentText = this.cachedText;
        if (currentText == null) {
            currentText = LayoutTextUtils.prepareText(this.text);
            this.cachedText = currentText;
        }
        return currentText;
    }

    public final BoringLayout.Metrics getMetrics() {
        // A separate flag is needed because null is a possible result and must be cached too.
        if (!this.metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirectionMapper.toHeuristic(this.textDirection);
            BoringLayoutHelper factory = BoringLayoutHelper.INSTANCE;
            this.metrics = BoringLayoutHelper.isBoring(this.text, this.paint, heuristic);
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    public final float getMaxWordWidth() {
        if (!Float.isNaN(this.cachedMaxWordWidth)) {
            return this.cachedMaxWordWidth;
        }
        float computed = computeMaxWordWidth();
        this.cachedMaxWordWidth = computed;
        return computed;
    }

    // Keeps the ten longest line-break segments and returns the widest of them.
    private final float computeMaxWordWidth() {
        BreakIterator boundaryIterator = BreakIterator.getLineInstance(this.paint.getTextLocale());
        boundaryIterator.setText((CharacterIterator) new CharSequenceIterator(this.text, this.text.length()));

        // Orders segments by character length, shortest first, so the queue head is the shortest
        // kept segment.
        Comparator comparator = (Comparator<ValuePair>) (first, second) -> segmentLengthDelta(first, second);

        PriorityQueue priorityQueue = new PriorityQueue(10, comparator);
        int segmentStart = 0;
        int segmentEnd = boundaryIterator.next();
        // next returns -1, BreakIterator.DONE, after the last boundary, which ends the scan.
        while (segmentEnd != -1) {
            // Keeps only the ten longest segments by character count. A new segment replaces the
            // head only when it is strictly longer, so ties keep the earlier one; for example,
            // with kept lengths 4 to 13, a segment of length 6 evicts the 4.
            if (priorityQueue.size() < 10) {
                priorityQueue.add(new ValuePair<>(segmentStart, segmentEnd));
            } else {
                ValuePair shortest = (ValuePair) priorityQueue.peek();
                if (shortest != null) {
                    boolean replaceShortest = (((Number) shortest.second).intValue()
                            - ((Number) shortest.first).intValue()) < (segmentEnd - segmentStart);
                    if (replaceShortest) {
                        priorityQueue.poll();
                        priorityQueue.add(new ValuePair<>(segmentStart, segmentEnd));
                    }
                }
            }
            segmentStart = segmentEnd;
            segmentEnd = boundaryIterator.next();
        }
        // Text with no segments, such as empty text, has a widest word of 0.
        if (priorityQueue.isEmpty()) {
            return 0.0f;
        } else {
            Iterator iterator = ((Iterable) priorityQueue).iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            } else {
                ValuePair first = (ValuePair) iterator.next();
                // Candidates were chosen by character count, but the result is the largest
                // measured pixel width among them.
                float maxWidth = measureWidth(((Number) first.first).intValue(),
                        ((Number) first.second).intValue());

                while (iterator.hasNext()) {
                    ValuePair next = (ValuePair) iterator.next();
                    float segmentWidth = measureWidth(((Number) next.first).intValue(),
                            ((Number) next.second).intValue());
                    maxWidth = Math.max(maxWidth, segmentWidth);
                }
                return maxWidth;
            }
        }
    }

    private static final int segmentLengthDelta(ValuePair firstRange, ValuePair secondRange) {
        int firstLength = ((Number) firstRange.second).intValue() - ((Number) firstRange.first).intValue();
        int secondLength = ((Number) secondRange.second).intValue() - ((Number) secondRange.first).intValue();
        return firstLength - secondLength;
    }

    public final float getWidth() {
        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }
        float computedWidth = computeDesiredWidth();
        this.cachedWidth = computedWidth;
        return computedWidth;
    }

    private final float computeDesiredWidth() {
        float width;
        BoringLayout.Metrics metrics = getMetrics();
        // A null metrics result, or a negative width, falls back to measuring the whole text.
        width = metrics != null ? metrics.width : -1f;
        if (width < 0.0f) {
            float measuredWidth = measureFullWidth(this);
            // Rounds up to whole pixels, so 101.2 becomes 102.0.
            width = (float) Math.ceil(measuredWidth);
        }
        // When LayoutTextUtils.shouldAddPadding agrees, half a pixel is added, so 102.0 becomes
        // 102.5.
        return LayoutTextUtils.shouldAddPadding(width, this.text, this.paint) ? width + 0.5f : width;
    }

    private static float measureFullWidth(TextMeasurer measurer) {
        return measurer.measureWidth(0, measurer.getText().length());
    }

    private final float measureWidth(int start, int end) {
        // Measures the prepared text from getText, not the raw text, between start and end.
        return Layout.getDesiredWidth(getText(), start, end, this.paint);
    }
}
