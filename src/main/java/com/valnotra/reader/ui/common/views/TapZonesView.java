/*
 * Draws a three-by-three grid of tap zones and reports taps on a zone to a listener. Four
 * draggable corner pointers set the grid's inner boundaries. setTapZones turns the margins of a
 * TapZones into four pointer positions, stored as fractions of the view size, and fills the zone
 * labels from its actions. onDraw scales those fractions to pixels, rebuilds the zone rectangles
 * and draws the zones, labels and pointers. onTouchEvent hit-tests against the rectangles from the
 * last draw: a down on a zone fires a ripple and the listener, a down on a pointer starts a drag,
 * and up or cancel writes the pointer positions back as margins.
 */
package com.valnotra.reader.ui.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.valnotra.common.model.TapZoneMargins;
import com.valnotra.common.model.TapZones;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import com.valnotra.common.model.TapZoneAction;
import com.valnotra.common.model.TapZonePlace;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

public final class TapZonesView extends View {
    private static final float RIPPLE_DEFAULT_ALPHA = 0.5f;
    /**
     * Index into zonePointerPositions of the pointer being dragged, or -1 when none is;
     * ACTION_MOVE acts only for 0 to 3.
     */
    private int activePointerIndex;
    private ValueAnimator rippleAnimator;
    /**
     * Opacity of the ripple overlay, from 0 to 1; onDraw multiplies it by 255 for the paint alpha.
     */
    private float rippleAlpha;
    private Function2<? super TapZonePlace, ? super TapZoneAction, Unit> zoneClickListener;
    private int zoneTextColor;
    private float zoneTextSize;
    public static final Companion Companion = new Companion(null);
    /**
     * Always four points after setTapZones, in the order top-left, top-right, bottom-left,
     * bottom-right, each as x and y fractions of the view width and height; onDraw and the touch
     * code index them by these positions.
     */
    private List<PointF> zonePointerPositions;
    /**
     * The same instance passed to setTapZones; touch release writes margins into it and click
     * handling reads its actions.
     */
    private TapZones tapZones;
    private final Paint zonePaint;
    private final Paint borderPaint;
    private final Paint pointerPaint;
    private final Paint zoneTextPaint;
    /**
     * Label text per zone, indexed [row][col], matching zoneRects.
     */
    private final String[][] zoneLabels;
    /**
     * Pixel bounds per zone from the most recent onDraw; until the first draw they are empty
     * rectangles, so a down then matches no zone.
     */
    private final RectF[][] zoneRects;
    private Paint rippleOverlayPaint;
    /**
     * Row and column of the zone showing the ripple, or null; onDraw compares it with each zone by
     * value.
     */
    private Pair<Integer, Integer> activeRippleZone;
    private int zoneBackground;
    private float zoneCornerRadius;
    private float zoneMinSize;
    private float zonePadding;
    private float zonePointerRadius;
    private int zonePointerColor;
    private float touchTolerance;
    private float textPadding;

    public TapZonesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "");
        // Each cell starts as an empty RectF so touch hit-testing has an object to query before
        // the first draw replaces it.
        this.zoneRects = new RectF[3][];
        for (int i = 0; i < 3; i++) {
            RectF[] rowRects = new RectF[3];
            for (int j = 0; j < 3; j++) {
                rowRects[j] = new RectF();
            }
            this.zoneRects[i] = rowRects;
        }
        this.tapZones = TapZones.Companion.defaultZones();
        // Labels start empty and are replaced by setTapZones at the end of this constructor.
        String[][] labels = new String[3][];
        String[] row0 = new String[3];
        for (int col = 0; col < 3; col++) {
            row0[col] = "";
        }
        labels[0] = row0;
        String[] row1 = new String[3];
        for (int col = 0; col < 3; col++) {
            row1[col] = "";
        }
        labels[1] = row1;
        String[] row2 = new String[3];
        for (int col = 0; col < 3; col++) {
            row2[col] = "";
        }
        labels[2] = row2;
        this.zoneLabels = labels;
        // Resource defaults, used below whenever the XML attributes leave a value unset.
        int defZoneBackground = ContextCompat.getColor(context, R.color.settingsTapZoneBackground);
        float defZoneCornerRadius = context.getResources().getDimension(R.dimen.settings_tap_zones_radius);
        float defZoneMinSize = context.getResources().getDimension(R.dimen.settings_tap_zones_min_size);
        float defZonePadding = context.getResources().getDimension(R.dimen.settings_tap_zones_padding);
        int defZonePointerColor = ContextCompat.getColor(context, R.color.settingsTapZonePointer);
        float defZonePointerRadius = context.getResources().getDimension(R.dimen.settings_tap_zones_pointer);
        int defZoneTextColor = ContextCompat.getColor(context, R.color.settingsTapZoneText);
        float defZoneTextSize = context.getResources().getDimension(R.dimen.settings_tap_zones_text_size);
        float defTextPadding = context.getResources().getDimension(R.dimen.settings_tap_zones_text_padding);
        // The styled attributes are read inside try so the TypedArray is recycled in finally even
        // if a lookup throws.
        TypedArray typedArrayObtainAttr = context.obtainStyledAttributes(attributeSet, R.styleable.TapZonesView);
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainAttr, "");
        try {
            this.zoneBackground = typedArrayObtainAttr.getColor(R.styleable.TapZonesView_zoneBackground, defZoneBackground);
            this.zoneCornerRadius = typedArrayObtainAttr.getDimension(R.styleable.TapZonesView_zoneCornerRadius, defZoneCornerRadius);
            this.zoneMinSize = typedArrayObtainAttr.getDimension(R.styleable.TapZonesView_zoneMinSize, defZoneMinSize);
            this.zonePadding = typedArrayObtainAttr.getDimension(R.styleable.TapZonesView_zonePadding, defZonePadding);
            this.zonePointerColor = typedArrayObtainAttr.getColor(R.styleable.TapZonesView_zonePointerColor, defZonePointerColor);
            this.zonePointerRadius = typedArrayObtainAttr.getDimension(R.styleable.TapZonesView_zonePointerRadius, defZonePointerRadius);
            this.zoneTextSize = typedArrayObtainAttr.getDimension(R.styleable.TapZonesView_zoneTextSize, defZoneTextSize);
            this.zoneTextColor = typedArrayObtainAttr.getColor(R.styleable.TapZonesView_zoneTextColor, defZoneTextColor);
            // Text padding has no XML attribute and always comes from the dimension resource.
            this.textPadding = defTextPadding;
            // The touch hit radius equals the drawn pointer radius, so a touch counts as on a
            // pointer when it falls within the visible circle.
            this.touchTolerance = this.zonePointerRadius;
            // Flag value 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded zone edges and
            // circles.
            Paint zonePaint = new Paint(1);
            zonePaint.setColor(this.zoneBackground);
            zonePaint.setStyle(Paint.Style.FILL);
            this.zonePaint = zonePaint;
            Paint textPaint = new Paint(1);
            textPaint.setColor(this.zoneTextColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_medium_500));
            this.zoneTextPaint = textPaint;
            Paint borderPaint = new Paint(1);
            Intrinsics.checkNotNullParameter(context, "");
            borderPaint.setColor(ContextCompat.getColor(context, android.R.color.transparent));
            borderPaint.setStrokeWidth(this.zonePadding);
            borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint = borderPaint;
            Paint pointerPaint = new Paint(1);
            pointerPaint.setColor(this.zonePointerColor);
            pointerPaint.setStyle(Paint.Style.FILL);
            this.pointerPaint = pointerPaint;
            // The list must exist before setTapZones, which clears and refills it.
            this.zonePointerPositions = (List) new ArrayList();
            this.activePointerIndex = -1;
            Paint paint = new Paint();
            paint.setColor(this.zonePointerColor);
            paint.setStyle(Paint.Style.FILL);
            this.rippleOverlayPaint = paint;
            // Runs last because it needs zonePointerPositions and zoneLabels already built; it
            // turns the default zones into labels and pointer positions.
            setTapZones(this.tapZones);
        } finally {
            typedArrayObtainAttr.recycle();
        }
    }

    public /* synthetic */ TapZonesView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultArgs) {
        // Delegates to the two-argument constructor; when the value 2 is set in i, the attribute
        // set is replaced by null.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public final Function2<TapZonePlace, TapZoneAction, Unit> getZoneClickListener() {
        return (Function2<TapZonePlace, TapZoneAction, Unit>) this.zoneClickListener;
    }

    public final void setZoneClickListener(Function2<? super TapZonePlace, ? super TapZoneAction, Unit> zoneClickListener) {
        this.zoneClickListener = zoneClickListener;
    }

    /**
     * Replaces the zone model and rebuilds both derived states, labels and pointer fractions, then
     * requests a redraw.
     */
    public final void setTapZones(TapZones tapZones) {
        Intrinsics.checkNotNullParameter(tapZones, "");
        this.tapZones = tapZones;
        // The [row][col] slots follow the TapZonePlace names, top row first, so they line up with
        // the rows and columns onDraw uses.
        this.zoneLabels[0][0] = zoneLabel(TapZonePlace.TOP_LEFT);
        this.zoneLabels[0][1] = zoneLabel(TapZonePlace.TOP_CENTER);
        this.zoneLabels[0][2] = zoneLabel(TapZonePlace.TOP_RIGHT);
        this.zoneLabels[1][0] = zoneLabel(TapZonePlace.CENTER_LEFT);
        this.zoneLabels[1][1] = zoneLabel(TapZonePlace.CENTER_CENTER);
        this.zoneLabels[1][2] = zoneLabel(TapZonePlace.CENTER_RIGHT);
        this.zoneLabels[2][0] = zoneLabel(TapZonePlace.BOTTOM_LEFT);
        this.zoneLabels[2][1] = zoneLabel(TapZonePlace.BOTTOM_CENTER);
        this.zoneLabels[2][2] = zoneLabel(TapZonePlace.BOTTOM_RIGHT);
        // The list is refilled in place in the pointer order the rest of the class relies on;
        // right and bottom margins are measured from the far edge, so they are subtracted from 1.
        // For example, margins of left 0.3, top 0.2, right 0.3 and bottom 0.2 give (0.3, 0.2),
        // (0.7, 0.2), (0.3, 0.8) and (0.7, 0.8).
        this.zonePointerPositions.clear();
        this.zonePointerPositions.add(new PointF(tapZones.getMargins().leftOrDefault(), tapZones.getMargins().topOrDefault()));
        this.zonePointerPositions.add(new PointF(1.0f - tapZones.getMargins().rightOrDefault(), tapZones.getMargins().topOrDefault()));
        this.zonePointerPositions.add(new PointF(tapZones.getMargins().leftOrDefault(), 1.0f - tapZones.getMargins().bottomOrDefault()));
        this.zonePointerPositions.add(new PointF(1.0f - tapZones.getMargins().rightOrDefault(), 1.0f - tapZones.getMargins().bottomOrDefault()));
        invalidate();
    }

    /**
     * Only the label paint takes the theme colour; zone, pointer and ripple paints keep their
     * attribute colours.
     */
    public final void updateColors(ReaderThemeColors themeColors) {
        Intrinsics.checkNotNullParameter(themeColors, "");
        this.zoneTextPaint.setColor(themeColors.getItemsColor());
        invalidate();
    }

    @Override // android.view.View
    protected final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "");
        super.onDraw(canvas);
        // Column edges come from the x of the top-left and top-right pointers, and row edges from
        // the y of the top-left and bottom-left pointers. This works because dragging keeps the
        // shared coordinates of neighbouring pointers equal. For example, a 1000 by 2000 view with
        // pointers at (0.25, 0.2) and (0.75, 0.8) gives xs {0, 250, 750, 1000} and ys {0, 400,
        // 1600, 2000}.
        float width = getWidth();
        float height = getHeight();
        PointF topLeft = new PointF(this.zonePointerPositions.get(0).x * width, this.zonePointerPositions.get(0).y * height);
        PointF topRight = new PointF(this.zonePointerPositions.get(1).x * width, this.zonePointerPositions.get(1).y * height);
        PointF bottomLeft = new PointF(this.zonePointerPositions.get(2).x * width, this.zonePointerPositions.get(2).y * height);
        PointF bottomRight = new PointF(this.zonePointerPositions.get(3).x * width, this.zonePointerPositions.get(3).y * height);
        float[] xs = {0.0f, topLeft.x, topRight.x, width};
        float[] ys = {0.0f, topLeft.y, bottomLeft.y, height};
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                RectF rect = new RectF(xs[col], ys[row], xs[col + 1], ys[row + 1]);
                // Stores the unpadded rectangle, so touches in the padding gap between zones still
                // hit a zone.
                this.zoneRects[row][col] = rect;
                // Each side is inset by zonePadding; for a zone from 250 to 750 across and a
                // padding of 8, the drawn box runs from 258 to 742.
                RectF zoneRect = new RectF(rect.left + this.zonePadding, rect.top + this.zonePadding, rect.right - this.zonePadding, rect.bottom - this.zonePadding);
                // The ripple overlay is drawn before the zone fill and border, so whatever the
                // fill lets through shows on top of it.
                if (Intrinsics.areEqual(this.activeRippleZone, new Pair(Integer.valueOf(row), Integer.valueOf(col)))) {
                    this.rippleOverlayPaint.setAlpha((int) (this.rippleAlpha * 255));
                    canvas.drawRoundRect(zoneRect, this.zoneCornerRadius, this.zoneCornerRadius, this.rippleOverlayPaint);
                }
                canvas.drawRoundRect(zoneRect, this.zoneCornerRadius, this.zoneCornerRadius, this.zonePaint);
                canvas.drawRoundRect(zoneRect, this.zoneCornerRadius, this.zoneCornerRadius, this.borderPaint);
                drawFittedText(canvas, zoneRect, this.zoneLabels[row][col]);
            }
        }
        // Pointers are drawn after all zones so the circles sit above the zone boxes.
        for (PointF pt : CollectionsKt.listOf(new PointF[]{topLeft, topRight, bottomLeft, bottomRight})) {
            canvas.drawCircle(pt.x, pt.y, this.zonePointerRadius, this.pointerPaint);
        }
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "");
        float touchX = motionEvent.getX();
        float touchY = motionEvent.getY();
        switch (motionEvent.getActionMasked()) {
            // A down inside a zone fires the click at once, unless it lands within touchTolerance
            // of a pointer. In that case the zone search goes on and the touch may start a drag
            // instead.
            case MotionEvent.ACTION_DOWN:
                // a touch inside a zone counts as a tap unless it lands on a pointer
                for (int row = 0; row < 3; row++) {
                    for (int col = 0; col < 3; col++) {
                        if (this.zoneRects[row][col].contains(touchX, touchY)) {
                            // Checks every pointer against the touch, in pixels, by scaling each
                            // fraction by the current size; a pointer within touchTolerance skips
                            // the tap for this zone.
                            Iterator<PointF> it = this.zonePointerPositions.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    // The click fires on down, not on release, and ends the
                                    // handling at once, so a tapped zone never starts a pointer
                                    // drag.
                                    this.activeRippleZone = new Pair<>(Integer.valueOf(row), Integer.valueOf(col));
                                    triggerRipple(row, col);
                                    handleClick(row, col);
                                    return true;
                                }
                                PointF pointer = it.next();
                                if (((float) Math.hypot(touchX - (pointer.x * getWidth()), touchY - (pointer.y * getHeight()))) <= this.touchTolerance) {
                                    break;
                                }
                            }
                        }
                    }
                }
                // otherwise pick the pointer being dragged, if any
                Iterator<PointF> pointerIterator = this.zonePointerPositions.iterator();
                int index = 0;
                while (true) {
                    if (!pointerIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    PointF candidate = pointerIterator.next();
                    if (((float) Math.hypot((double) (touchX - (candidate.x * getWidth())), (double) (touchY - (candidate.y * getHeight())))) <= this.touchTolerance) {
                        break;
                    }
                    index++;
                }
                this.activePointerIndex = index;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the drag and ripple zone, then, on every release including plain taps,
                // writes the pointer fractions into the shared TapZones.
                this.activePointerIndex = -1;
                this.activeRippleZone = (Pair) null;
                // Left and top come from pointer 0, right is 1 minus pointer 1's x, and bottom is
                // 1 minus pointer 2's y; each passes through
                // TapZoneMargins.Companion.roundToTwoDecimals.
                this.tapZones.setMargins(new TapZoneMargins(TapZoneMargins.Companion.roundToTwoDecimals(this.zonePointerPositions.get(0).x), TapZoneMargins.Companion.roundToTwoDecimals(this.zonePointerPositions.get(0).y), TapZoneMargins.Companion.roundToTwoDecimals(1.0f - this.zonePointerPositions.get(1).x), TapZoneMargins.Companion.roundToTwoDecimals(1.0f - this.zonePointerPositions.get(2).y)));
                return true;
            // A move acts only while a pointer picked on down is being dragged.
            case MotionEvent.ACTION_MOVE:
                if (this.activePointerIndex >= 0 && this.activePointerIndex < 4) {
                    // Converts the finger position to fractions, and zoneMinSize to a fractional
                    // gap on each axis, so the clamps below keep every zone at least zoneMinSize
                    // pixels from its neighbours and from the edges. For example, with a width of
                    // 1000 and zoneMinSize 50, the gap is 0.05.
                    float fx = motionEvent.getX() / getWidth();
                    float fy = motionEvent.getY() / getHeight();
                    float inset_w = this.zoneMinSize / getWidth();
                    float inset_h = this.zoneMinSize / getHeight();
                    switch (this.activePointerIndex) {
                        case 0:
                            // Clamps against the adjacent pointers, then copies the new x into the
                            // pointer below and the new y into the pointer beside it, which keeps
                            // the grid rectangular. For example, with pointer 1 at x 0.7 and a gap
                            // of 0.05, pointer 0's x stays within 0.05 to 0.65. RangesKt.coerceIn
                            // throws if the lower bound exceeds the upper.
                            float nx = RangesKt.coerceIn(fx, 0.0f + inset_w, this.zonePointerPositions.get(1).x - inset_w);
                            float ny = RangesKt.coerceIn(fy, 0.0f + inset_h, this.zonePointerPositions.get(2).y - inset_h);
                            this.zonePointerPositions.get(0).set(nx, ny);
                            this.zonePointerPositions.get(2).x = nx;
                            this.zonePointerPositions.get(1).y = ny;
                            break;
                        case 1:
                            // Right-hand pointers are bounded by 1 minus the gap and by the left
                            // pointer's x plus the gap; the bottom pointer then shares the new x,
                            // and pointer 0 the new y.
                            float nx2 = RangesKt.coerceIn(fx, this.zonePointerPositions.get(0).x + inset_w, 1.0f - inset_w);
                            float ny2 = RangesKt.coerceIn(fy, 0.0f + inset_h, this.zonePointerPositions.get(3).y - inset_h);
                            this.zonePointerPositions.get(1).set(nx2, ny2);
                            this.zonePointerPositions.get(3).x = nx2;
                            this.zonePointerPositions.get(0).y = ny2;
                            break;
                        case 2:
                            // Bottom pointers are bounded by the top pointer's y plus the gap and
                            // by 1 minus the gap; the new x is shared with pointer 0, and the new
                            // y with pointer 3.
                            float nx3 = RangesKt.coerceIn(fx, 0.0f + inset_w, this.zonePointerPositions.get(3).x - inset_w);
                            float ny3 = RangesKt.coerceIn(fy, this.zonePointerPositions.get(0).y + inset_h, 1.0f - inset_h);
                            this.zonePointerPositions.get(2).set(nx3, ny3);
                            this.zonePointerPositions.get(0).x = nx3;
                            this.zonePointerPositions.get(3).y = ny3;
                            break;
                        case 3:
                            // Pointer 3's neighbours are pointer 1, which shares its x, and
                            // pointer 2, which shares its y.
                            float nx4 = RangesKt.coerceIn(fx, this.zonePointerPositions.get(2).x + inset_w, 1.0f - inset_w);
                            float ny4 = RangesKt.coerceIn(fy, this.zonePointerPositions.get(1).y + inset_h, 1.0f - inset_h);
                            this.zonePointerPositions.get(3).set(nx4, ny4);
                            this.zonePointerPositions.get(1).x = nx4;
                            this.zonePointerPositions.get(2).y = ny4;
                            break;
                    }
                    // Dragging changes only the pointer fractions; the TapZones margins are
                    // updated on the next up or cancel.
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Resets the paint to the base size, then checks whether the label fits on one line with
     * textPadding on every side; if not, it is drawn as a vertical column of characters. For
     * example, text 120 wide with a padding of 8 needs a zone at least 136 wide.
     */
    private final void drawFittedText(Canvas canvas, RectF rectF, String str) {
        this.zoneTextPaint.setTextSize(this.zoneTextSize);
        float width = this.zoneTextPaint.measureText(str);
        float maxWidth = this.textPadding;
        float textHeight = this.zoneTextPaint.descent() - this.zoneTextPaint.ascent();
        float maxHeight = this.textPadding;
        if (width + (2.0f * maxWidth) <= rectF.width() && textHeight + (2.0f * maxHeight) <= rectF.height()) {
            drawCenteredText(canvas, rectF, str);
        } else {
            drawVerticalText(canvas, rectF, str);
        }
    }

    private final void drawCenteredText(Canvas canvas, RectF rectF, String str) {
        float cx = rectF.centerX();
        // Moves the baseline by half the sum of descent and a negative ascent, so the glyph box is
        // centred vertically on the zone centre.
        float cy = rectF.centerY() - ((this.zoneTextPaint.descent() + this.zoneTextPaint.ascent()) / 2.0f);
        canvas.drawText(str, cx, cy, this.zoneTextPaint);
    }

    private final void drawVerticalText(Canvas canvas, RectF rectF, String str) {
        float cx = rectF.centerX();
        float offsetX = cx - (this.zonePadding / 2.0f);
        float textSize = this.zoneTextPaint.getTextSize();
        // Counts how many characters fit when each takes one textSize of height, after padding and
        // zone padding on both ends. For example, a height of 300 with textPadding 8, zonePadding
        // 4 and textSize 40 leaves 276, so 6 characters fit and longer labels are cut to their
        // first 6.
        float availableHeight = rectF.height() - (this.textPadding * 2) - (this.zonePadding * 2);
        int maxChars = (int) (availableHeight / textSize);
        String visibleText = str.length() > maxChars ? str.substring(0, maxChars) : str;
        Intrinsics.checkNotNullExpressionValue(visibleText, "");
        float totalHeight = visibleText.length() * textSize;
        float cy = rectF.centerY();
        // Centres the column around the zone's middle; each character is drawn at one textSize
        // below the last.
        float startY = cy - (totalHeight / 2.0f);
        float baseY = startY + this.zonePadding;
        for (int i = 0; i < visibleText.length(); i++) {
            canvas.drawText(String.valueOf(visibleText.charAt(i)), offsetX, baseY + (i * textSize), this.zoneTextPaint);
        }
    }

    private final void triggerRipple(int row, int col) {
        Pair<Integer, Integer> zoneIndex = new Pair<>(Integer.valueOf(row), Integer.valueOf(col));
        this.activeRippleZone = zoneIndex;
        // A running ripple is cancelled first so only one animator writes rippleAlpha.
        ValueAnimator valueAnimator = this.rippleAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // This value lasts only until the first animation frame, which overwrites it as the
        // animator runs from 1 to 0 over the system tap timeout.
        this.rippleAlpha = 0.5f;
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimatorOfFloat.setDuration(ViewConfiguration.getTapTimeout());
        valueAnimatorOfFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator valueAnimator2) {
                updateRippleAlpha(TapZonesView.this, valueAnimator2);
            }
        });
        valueAnimatorOfFloat.start();
        this.rippleAnimator = valueAnimatorOfFloat;
    }

    private static final void updateRippleAlpha(TapZonesView tapZonesView, ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "");
        Object animatedValue = valueAnimator.getAnimatedValue();
        Intrinsics.checkNotNull(animatedValue, "");
        // Copies the animated fraction into the overlay alpha and redraws, so the overlay fades
        // out frame by frame.
        tapZonesView.rippleAlpha = ((Float) animatedValue).floatValue();
        tapZonesView.invalidate();
    }

    private final String zoneLabel(TapZonePlace tapZoneKey) {
        // Falls back to the action of the default zones when this place has no mapping; if that is
        // missing too, checkNotNull throws.
        TapZoneAction tapAction = (TapZoneAction) this.tapZones.getActions().get(tapZoneKey);
        if (tapAction == null) {
            tapAction = (TapZoneAction) TapZones.Companion.defaultZones().getActions().get(tapZoneKey);
            Intrinsics.checkNotNull(tapAction);
        }
        // The label is the string resource id from the action's getNameReId.
        String string = getContext().getString(tapAction.getNameReId());
        Intrinsics.checkNotNullExpressionValue(string, "");
        return string;
    }

    private final void handleClick(int row, int col) {
        // Maps the grid cell back to its place and resolves the action with the same fallback to
        // the default zones that zoneLabel uses.
        TapZonePlace zoneKey = TapZonePlace.Companion.fromIndex(row, col);
        TapZoneAction tapAction = (TapZoneAction) this.tapZones.getActions().get(zoneKey);
        if (tapAction == null) {
            tapAction = (TapZoneAction) TapZones.Companion.defaultZones().getActions().get(zoneKey);
        }
        Function2<? super TapZonePlace, ? super TapZoneAction, Unit> zoneClickListener = this.zoneClickListener;
        // Nothing happens when no listener is set; the null check on the action runs only when one
        // is.
        if (zoneClickListener != null) {
            Intrinsics.checkNotNull(tapAction);
            zoneClickListener.invoke(zoneKey, tapAction);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultArgs) {
            this();
        }
    }
}
