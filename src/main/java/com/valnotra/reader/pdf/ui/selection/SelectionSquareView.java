/*
 * Draws a resizable, movable rectangular selection over its content and reports the chosen corners
 * through OnSelectionPositionChangeListener. prepareWithCoordinates must run first. It centres a
 * square a quarter of the screen width wide on the given coordinates and wraps its four corner
 * Points in BoxPointer handles, which share those Point objects with the points array. On press,
 * onTouchEvent decides whether a handle, the box interior or the outside was hit. On move it
 * either resizes around the dragged corner or translates the whole box, clamped to the Limit; on
 * release it either asks the listener to close or sends it the corner centres. onDraw shades the
 * area around the box and paints the handles on top.
 */
package com.valnotra.reader.pdf.ui.selection;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valnotra.reader.pdf.ui.R;

import java.util.ArrayList;

import android.graphics.Color;

public final class SelectionSquareView extends View {
    /**
     * Id counter for new BoxPointer objects, static so every instance shares it;
     * prepareWithCoordinates resets it to 0 so the four handles get ids 0 to 3, matching their
     * list indexes.
     */
    private static int count;
    /**
     * Static accessor for count, used by the BoxPointer constructor.
     */
    public static final Companion Companion = new Companion();
    /**
     * Box size in handle coordinates, measured on press as handle 3 x minus handle 0 x and handle
     * 1 y minus handle 0 y; moving the box uses them to keep the whole box inside the limit.
     */
    private int boxHeight;
    private int boxWidth;
    private Canvas canvas;
    /**
     * Set on press when the touch hit neither a handle nor the box interior; release then calls
     * onCloseSelection instead of reporting positions.
     */
    private boolean closeItself;
    /**
     * Allowed range for handle top-left positions, already shifted by setLimit.
     */
    private Limit limit = new Limit();
    /**
     * Set on press when the touch lands between handles 0 and 3 horizontally and between handles 0
     * and 1 vertically; move then translates all four handles.
     */
    private boolean movingBox;
    public OnSelectionPositionChangeListener onSelectionPositionChangeListener;
    private Paint paint;
    /**
     * Index into boxPointers of the dragged handle, or -1 when none; a value of 0 or more takes
     * priority over movingBox on move.
     */
    private int pointerId;
    /**
     * Handle top-left positions in the order top-left, bottom-left, bottom-right, top-right, as
     * built by prepareWithCoordinates; the same Point objects sit inside boxPointers, so dragging
     * a handle also changes this array.
     */
    private Point[] points = new Point[4];
    /**
     * 1 when handle 0 or 2 is dragged, 2 for handle 1 or 3; it picks which pair of corners follows
     * the dragged one.
     */
    private int groupId = -1;
    private final ArrayList<BoxPointer> boxPointers = new ArrayList<>();
    private int selectionInsideBackground;
    private int selectionLineColor;
    private int selectionOutsideBackground;
    private Bitmap selectionPointer;
    /**
     * Half the handle bitmap width, added to handle positions on both axes to get the selection
     * corners that are drawn and reported.
     */
    private int selectionPointerWidthHalf;
    /**
     * Touch position at press, the origin of the delta used when moving the box.
     */
    private Point startPoint = new Point();
    /**
     * Handle positions captured at press; move adds the touch delta to these rather than to the
     * current positions, so repeated move events do not add up.
     */
    private Point startPoint0 = new Point();
    private Point startPoint1 = new Point();
    private Point startPoint2 = new Point();
    private Point startPoint3 = new Point();
    private float zoom = 1.0f;

    /**
     * One draggable corner handle: a bitmap drawn with its top-left at point, plus an id taken
     * from the shared counter.
     */
    final class BoxPointer {
        private Bitmap bitmap;
        private int id;
        private Point point;

        /**
         * Keeps the given Point itself, so setX and setY write through to the caller's point;
         * takes the current counter value as id, then increments the counter.
         */
        public BoxPointer(Point point) {
            this.point = point;
            this.bitmap = SelectionSquareView.this.selectionPointer;
            int count = SelectionSquareView.Companion.getCount();
            SelectionSquareView.Companion.setCount(count + 1);
            this.id = count;
        }

        public final Point getPoint() {
            return this.point;
        }

        public final void setPoint(Point point) {
            this.point = point;
        }

        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        public final void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        /**
         * Width and height come from the bitmap, so the hit area in onTouchEvent follows the
         * bitmap size.
         */
        public final int getWidth() {
            return this.bitmap.getWidth();
        }

        public final int getHeight() {
            return this.bitmap.getHeight();
        }

        public final int getX() {
            return this.point.x;
        }

        public final void setX(int x) {
            this.point.x = x;
        }

        public final int getY() {
            return this.point.y;
        }

        public final void setY(int y) {
            this.point.y = y;
        }
    }

    /**
     * Both shorter constructors end in the three-argument one, which runs init.
     */
    public SelectionSquareView(Context context) {
        this(context, null);
    }

    public SelectionSquareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final Limit getLimit() {
        return this.limit;
    }

    public final void setLimit(Limit value) {
        // Limits apply to handle top-left positions, so startX, startY, endX and endY are pulled
        // back by half a handle width. With a 40 px handle, endX 1000 becomes 980.
        // The passed Limit is modified in place.
        int whidthHalf = this.selectionPointerWidthHalf;
        value.setStartX(value.getStartX() - whidthHalf);
        value.setStartY(value.getStartY() - whidthHalf);
        value.setEndX(value.getEndX() - whidthHalf);
        value.setEndY(value.getEndY() - whidthHalf);
        this.limit = value;
    }

    public final float getZoom() {
        return this.zoom;
    }

    public final void setZoom(float f) {
        this.zoom = f;
    }

    public final OnSelectionPositionChangeListener getOnSelectionPositionChangeListener() {
        return this.onSelectionPositionChangeListener;
    }

    public final void setOnSelectionPositionChangeListener(OnSelectionPositionChangeListener onSelectionPositionChangeListener2) {
        this.onSelectionPositionChangeListener = onSelectionPositionChangeListener2;
    }

    public SelectionSquareView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(attributeSet);
    }

    /**
     * Reads the three colours from the SelectionSquareView styleable, each defaulting to white,
     * releases the TypedArray, then decodes the handle bitmap whose half width feeds every later
     * offset.
     */
    private final void init(AttributeSet attributeSet) {
        this.paint = new Paint();
        setFocusable(true);
        this.canvas = new Canvas();
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.SelectionSquareView);
        int defaultColorString = Color.parseColor("#ffffff");
        this.selectionLineColor = attributes.getColor(R.styleable.SelectionSquareView_selection_box_color, defaultColorString);
        this.selectionInsideBackground = attributes.getColor(R.styleable.SelectionSquareView_selection_inside_background_color, defaultColorString);
        this.selectionOutsideBackground = attributes.getColor(R.styleable.SelectionSquareView_selection_outside_background_color, defaultColorString);
        attributes.recycle();
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_selection_box);
        this.selectionPointer = bitmap;
        this.selectionPointerWidthHalf = bitmap.getWidth() / 2;
    }

    @Override
    protected final void onDraw(Canvas canvas2) {
        if (this.points[3] != null) {
            int minX = this.points[0].x;
            int minY = this.points[0].y;
            int maxX = this.points[0].x;
            int maxY = this.points[0].y;
            int n = this.points.length;
            // Finds the min and max over all handles; starting from points[0] already covers index
            // 0.
            for (int j = 1; j < n; j++) {
                if (minX > this.points[j].x) {
                    minX = this.points[j].x;
                }
                if (minY > this.points[j].y) {
                    minY = this.points[j].y;
                }
                if (maxX < this.points[j].x) {
                    maxX = this.points[j].x;
                }
                if (maxY < this.points[j].y) {
                    maxY = this.points[j].y;
                }
            }
            this.paint.setAntiAlias(true);
            this.paint.setDither(true);
            this.paint.setStrokeJoin(Paint.Join.ROUND);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(this.selectionOutsideBackground);
            this.paint.setStrokeWidth(0.0f);
            // Shade the area outside the selection box: top, left, right and bottom strips
            canvas2.drawRect(0.0f, 0.0f, (float) canvas2.getWidth(), ((float) minY) + ((float) this.selectionPointerWidthHalf), this.paint);
            canvas2.drawRect(0.0f, ((float) minY) + ((float) this.selectionPointerWidthHalf), ((float) minX) + ((float) this.selectionPointerWidthHalf), (float) canvas2.getHeight(), this.paint);
            canvas2.drawRect(((float) maxX) + ((float) this.selectionPointerWidthHalf), ((float) minY) + ((float) this.selectionPointerWidthHalf), (float) canvas2.getWidth(), (float) canvas2.getHeight(), this.paint);
            canvas2.drawRect(((float) minX) + ((float) this.selectionPointerWidthHalf), ((float) maxY) + ((float) this.selectionPointerWidthHalf), ((float) maxX) + ((float) this.selectionPointerWidthHalf), (float) canvas2.getHeight(), this.paint);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(this.selectionInsideBackground);
            this.paint.setStrokeWidth(0.0f);
            // With handles spanning x 100 to 300 and y 200 to 400 and a half width of 20, the
            // inside fill covers 120..320 by 220..420, and the four outside strips above tile the
            // rest of the canvas without overlap.
            canvas2.drawRect((float) (minX + this.selectionPointerWidthHalf), (float) (minY + this.selectionPointerWidthHalf), (float) (maxX + this.selectionPointerWidthHalf), (float) (maxY + this.selectionPointerWidthHalf), this.paint);
            this.paint.setColor(this.selectionLineColor);
            this.paint.setStrokeWidth(0.0f);
            // Handles are drawn last so they sit on top of both fills, each bitmap placed with its
            // top-left at the handle position.
            int size = this.boxPointers.size();
            for (int i = 0; i < size; i++) {
                BoxPointer selectionPoint = this.boxPointers.get(i);
                Bitmap bm = selectionPoint.getBitmap();
                float x = (float) selectionPoint.getX();
                float y = (float) selectionPoint.getY();
                canvas2.drawBitmap(bm, x, y, this.paint);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (action != 0) {
            if (action == 1) {
                if (this.closeItself) {
                    getOnSelectionPositionChangeListener().onCloseSelection();
                } else {
                    // Reports the centres of handles 0 and 2 by adding half a handle to each
                    // position; a handle at (100, 200) with half width 20 gives start (120, 220).
                    OnSelectionPositionChangeListener onSelectionPositionChangeListener2 = getOnSelectionPositionChangeListener();
                    int x2 = this.points[0].x + this.selectionPointerWidthHalf;
                    int y2 = this.points[0].y + this.selectionPointerWidthHalf;
                    Point start = new Point(x2, y2);
                    int x3 = this.points[2].x + this.selectionPointerWidthHalf;
                    int y3 = this.points[2].y + this.selectionPointerWidthHalf;
                    onSelectionPositionChangeListener2.onSelectionPositionChanged(start, new Point(x3, y3));
                    invalidate();
                }
            } else if (action == 2) {
                // Resizing clamps the dragged handle into the limit on each axis, then realigns
                // the other two handles from the diagonal pair so the four stay an axis-aligned
                // rectangle.
                int i = this.pointerId;
                if (i >= 0) {
                    BoxPointer boxPointer = this.boxPointers.get(i);
                    if (x < this.limit.getStartX()) {
                        x = this.limit.getStartX();
                    } else if (x > this.limit.getEndX()) {
                        x = this.limit.getEndX();
                    }
                    boxPointer.setX(x);
                    BoxPointer boxPointer2 = this.boxPointers.get(this.pointerId);
                    if (y < this.limit.getStartY()) {
                        y = this.limit.getStartY();
                    } else if (y > this.limit.getEndY()) {
                        y = this.limit.getEndY();
                    }
                    boxPointer2.setY(y);
                    // Group 1 moved handle 0 or 2: handle 1 takes x from 0 and y from 2, and
                    // handle 3 takes x from 2 and y from 0. With 0 at (100, 100) and 2 dragged to
                    // (300, 250), handle 1 goes to (100, 250) and handle 3 to (300, 100).
                    if (this.groupId == 1) {
                        this.boxPointers.get(1).setX(this.boxPointers.get(0).getX());
                        this.boxPointers.get(1).setY(this.boxPointers.get(2).getY());
                        this.boxPointers.get(3).setX(this.boxPointers.get(2).getX());
                        this.boxPointers.get(3).setY(this.boxPointers.get(0).getY());
                    } else {
                        // Group 2 moved handle 1 or 3, so handles 0 and 2 are rebuilt from them in
                        // the same way.
                        this.boxPointers.get(0).setX(this.boxPointers.get(1).getX());
                        this.boxPointers.get(0).setY(this.boxPointers.get(3).getY());
                        this.boxPointers.get(2).setX(this.boxPointers.get(3).getX());
                        this.boxPointers.get(2).setY(this.boxPointers.get(1).getY());
                    }
                    invalidate();
                } else if (this.movingBox) {
                    // Moving offsets every handle from its press snapshot by the touch delta.
                    int deltaX = x - this.startPoint.x;
                    int deltaY = y - this.startPoint.y;
                    int x0 = this.startPoint0.x + deltaX;
                    int y0 = this.startPoint0.y + deltaY;
                    int x1 = this.startPoint1.x + deltaX;
                    int y1 = this.startPoint1.y + deltaY;
                    int x2 = this.startPoint2.x + deltaX;
                    int y2 = this.startPoint2.y + deltaY;
                    int x3 = this.startPoint3.x + deltaX;
                    int y3 = this.startPoint3.y + deltaY;
                    BoxPointer boxPointer3 = this.boxPointers.get(0);
                    // Each coordinate is clamped so the whole box stays inside the limit and keeps
                    // its size: left handles 0 and 1 may reach at most endX minus boxWidth, right
                    // handles 2 and 3 no less than startX plus boxWidth. With endX 980, boxWidth
                    // 200 and handle 0 starting at 700, a delta of 200 gives 900, clamped to 780,
                    // while handle 3 at 1100 is clamped to 980.
                    if (x0 < this.limit.getStartX()) {
                        x0 = this.limit.getStartX();
                    } else if (x0 > this.limit.getEndX() - this.boxWidth) {
                        x0 = this.limit.getEndX() - this.boxWidth;
                    }
                    boxPointer3.setX(x0);
                    BoxPointer boxPointer4 = this.boxPointers.get(1);
                    if (x1 < this.limit.getStartX()) {
                        x1 = this.limit.getStartX();
                    } else if (x1 > this.limit.getEndX() - this.boxWidth) {
                        x1 = this.limit.getEndX() - this.boxWidth;
                    }
                    boxPointer4.setX(x1);
                    BoxPointer boxPointer5 = this.boxPointers.get(2);
                    if (x2 < this.limit.getStartX() + this.boxWidth) {
                        x2 = this.limit.getStartX() + this.boxWidth;
                    } else if (x2 > this.limit.getEndX()) {
                        x2 = this.limit.getEndX();
                    }
                    boxPointer5.setX(x2);
                    BoxPointer boxPointer6 = this.boxPointers.get(3);
                    if (x3 < this.limit.getStartX() + this.boxWidth) {
                        x3 = this.limit.getStartX() + this.boxWidth;
                    } else if (x3 > this.limit.getEndX()) {
                        x3 = this.limit.getEndX();
                    }
                    boxPointer6.setX(x3);
                    BoxPointer boxPointer7 = this.boxPointers.get(0);
                    // Vertically, top handles 0 and 3 and bottom handles 1 and 2 are clamped the
                    // same way using boxHeight.
                    if (y0 < this.limit.getStartY()) {
                        y0 = this.limit.getStartY();
                    } else if (y0 > this.limit.getEndY() - this.boxHeight) {
                        y0 = this.limit.getEndY() - this.boxHeight;
                    }
                    boxPointer7.setY(y0);
                    BoxPointer boxPointer8 = this.boxPointers.get(3);
                    if (y3 < this.limit.getStartY()) {
                        y3 = this.limit.getStartY();
                    } else if (y3 > this.limit.getEndY() - this.boxHeight) {
                        y3 = this.limit.getEndY() - this.boxHeight;
                    }
                    boxPointer8.setY(y3);
                    BoxPointer boxPointer9 = this.boxPointers.get(1);
                    if (y1 < this.limit.getStartY() + this.boxHeight) {
                        y1 = this.limit.getStartY() + this.boxHeight;
                    } else if (y1 > this.limit.getEndY()) {
                        y1 = this.limit.getEndY();
                    }
                    boxPointer9.setY(y1);
                    BoxPointer boxPointer10 = this.boxPointers.get(2);
                    if (y2 < this.limit.getStartY() + this.boxHeight) {
                        y2 = this.limit.getStartY() + this.boxHeight;
                    } else if (y2 > this.limit.getEndY()) {
                        y2 = this.limit.getEndY();
                    }
                    boxPointer10.setY(y2);
                    invalidate();
                }
            }
        } else {
            // The hit test runs only once handles exist; pointerId and groupId are cleared first
            // so a miss leaves no handle selected.
            if (this.points[0] != null) {
                this.pointerId = -1;
                this.groupId = -1;
                // Scans from the last handle down, so where hit areas overlap the higher index
                // wins, and the loop stops at the first hit.
                for (int index = this.boxPointers.size() - 1; index >= 0; index--) {
                    BoxPointer boxPointer11 = this.boxPointers.get(index);
                    int width = boxPointer11.getX() + boxPointer11.getWidth();
                    int height = boxPointer11.getY() + boxPointer11.getHeight();
                    this.paint.setColor(-16711681);
                    // Distance is measured from the bitmap's bottom-right corner, and a hit needs
                    // it to be below twice the bitmap width. For a 40 px handle at (100, 100), a
                    // touch at (120, 130) is about 22 px from (140, 140), under 80, so it hits.
                    int pointRight = width - x;
                    int pointBottom = height - y;
                    if (Math.sqrt((double) ((pointRight * pointRight) + (pointBottom * pointBottom))) < ((double) (boxPointer11.getWidth() << 1))) {
                        int id = boxPointer11.getId();
                        this.pointerId = id;
                        // Handles 1 and 3 drag group 2, the others group 1
                        this.groupId = id != 1 && id != 3 ? 1 : 2;
                        invalidate();
                        break;
                    }
                    invalidate();
                }
            }
            // The interior test uses raw handle positions, not the half-handle-shifted corners
            // that are drawn. A press can set both pointerId and movingBox; move then resizes,
            // because pointerId is checked first.
            this.movingBox = x <= this.boxPointers.get(3).getX() && this.boxPointers.get(0).getX() <= x && y <= this.boxPointers.get(1).getY() && this.boxPointers.get(0).getY() <= y;
            this.closeItself = this.pointerId < 0 && !this.movingBox;
            // Snapshots the press position, every handle position and the box size for a later
            // move.
            this.startPoint.x = x;
            this.startPoint.y = y;
            this.startPoint0.x = this.boxPointers.get(0).getX();
            this.startPoint0.y = this.boxPointers.get(0).getY();
            this.startPoint1.x = this.boxPointers.get(1).getX();
            this.startPoint1.y = this.boxPointers.get(1).getY();
            this.startPoint2.x = this.boxPointers.get(2).getX();
            this.startPoint2.y = this.boxPointers.get(2).getY();
            this.startPoint3.x = this.boxPointers.get(3).getX();
            this.startPoint3.y = this.boxPointers.get(3).getY();
            this.boxWidth = this.startPoint3.x - this.startPoint0.x;
            this.boxHeight = this.startPoint1.y - this.startPoint0.y;
        }
        return true;
    }

    /**
     * Builds a fresh square selection with side widthPixels / 4, centred on coordinates[0] and
     * coordinates[1] truncated to int. On a 1080 px wide screen with coordinates (500, 800), the
     * side is 270, handle 0 sits at (365, 665) and handle 2 at (635, 935). The counter is reset
     * before the handles are created so their ids equal their indexes. pointerId 2 with groupId 1
     * leaves the bottom-right handle selected, so a move before any press drags it.
     */
    public final void prepareWithCoordinates(float[] coordinates) {
        int boxSize = getResources().getDisplayMetrics().widthPixels / 4;
        int startPointX = ((int) coordinates[0]) - (boxSize / 2);
        int startPointY = ((int) coordinates[1]) - (boxSize / 2);
        this.boxPointers.clear();
        count = 0;
        this.points[0] = new Point();
        this.points[0].x = startPointX;
        this.points[0].y = startPointY;
        this.points[1] = new Point();
        this.points[1].x = startPointX;
        this.points[1].y = startPointY + boxSize;
        this.points[2] = new Point();
        this.points[2].x = startPointX + boxSize;
        this.points[2].y = startPointY + boxSize;
        this.points[3] = new Point();
        this.points[3].x = startPointX + boxSize;
        this.points[3].y = startPointY;
        this.pointerId = 2;
        this.groupId = 1;
        for (Point point : this.points) {
            this.boxPointers.add(new BoxPointer(point));
        }
    }

    /**
     * Static getter and setter for the shared count field.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getCount() {
            return SelectionSquareView.count;
        }

        public final void setCount(int i) {
            SelectionSquareView.count = i;
        }
    }
}
