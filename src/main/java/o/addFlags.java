/*
 * Draws a saturation-value square for one hue and lets a touch pick a point in it. onDraw
 * multiplies a vertical gradient from white to black by a horizontal gradient from white to the
 * pure hue, then outlines a ring at the current saturation and value. onTouchEvent turns the touch
 * position into saturation and value clamped to 0..1, redraws, and reports the resulting color to
 * the listener. setHue and setColor keep the hue in hsvColor and paintHsvColor the same.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public final class addFlags extends View {
    /**
     * Holds hue, saturation and value. setHsvColor stores the given array itself, and touches then
     * write into it.
     */
    private float[] hsvColor = {0.0f, 0.0f, 0.0f};
    private final Paint paint = new Paint();
    private final Paint circlePaint = new Paint();
    private final Rect rect = new Rect();
    /**
     * Saturation and value stay at 1, so the right edge of the horizontal gradient is the fully
     * saturated, fully bright hue.
     */
    private final float[] paintHsvColor = {0.0f, 1.0f, 1.0f};
    /**
     * Converts 8 dp to whole pixels (unit 1 is TypedValue.COMPLEX_UNIT_DIP).
     */
    private final int circleRadiusPx = ((int) TypedValue.applyDimension(1, 8.0f, getResources().getDisplayMetrics()));
    private clearReturnedFromScrapFlag onColorChangedListener;

    public addFlags(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE.
        setLayerType(1, this.paint);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setStrokeWidth(TypedValue.applyDimension(1, 1.0f, displayMetrics));
        this.circlePaint.setAntiAlias(true);
    }

    public final void setHsvColor(float[] hsvColor) {
        accessgetBookshelfViewModel.onTransact(hsvColor, "");
        this.hsvColor = hsvColor;
    }

    public final void setOnColorChangedListener(clearReturnedFromScrapFlag listener) {
        this.onColorChangedListener = listener;
    }

    @Override // android.view.View
    protected final void onDraw(Canvas canvas) {
        accessgetBookshelfViewModel.onTransact(canvas, "");
        super.onDraw(canvas);
        // onTouchEvent maps coordinates against the rect that was stored by the last draw.
        this.rect.set(0, 0, getWidth(), getHeight());
        this.paint.setShader(new ComposeShader(new LinearGradient(this.rect.left, this.rect.top, this.rect.left, this.rect.bottom, -1, -16777216, Shader.TileMode.CLAMP), new LinearGradient(this.rect.left, this.rect.top, this.rect.right, this.rect.top, -1, Color.HSVToColor(this.paintHsvColor), Shader.TileMode.CLAMP), PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0.0f, 0.0f, (float) this.rect.width(), (float) this.rect.height(), this.paint);
        // The ring is black when value is above 0.75 and white otherwise, so it contrasts with the
        // square's brightness there.
        if (this.hsvColor[2] > 0.75d) {
            this.circlePaint.setColor(-16777216);
        } else {
            this.circlePaint.setColor(-1);
        }
        // Saturation runs left to right and value bottom to top. For example, with a 200 × 100
        // square, saturation 0.5 and value 0.25 put the ring at (100, 75).
        canvas.drawCircle((float) (this.rect.left + ((int) (this.hsvColor[1] * ((float) this.rect.width())))), (float) (this.rect.top + ((int) ((1.0f - this.hsvColor[2]) * ((float) this.rect.height())))), (float) this.circleRadiusPx, this.circlePaint);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        accessgetBookshelfViewModel.onTransact(motionEvent, "");
        // For example, a touch at x = 250 in a 200-wide square gives 1.25, which is clamped to 1.
        this.hsvColor[1] = (motionEvent.getX() - ((float) this.rect.left)) / ((float) this.rect.width());
        if (this.hsvColor[1] < 0.0f) {
            this.hsvColor[1] = 0.0f;
        }
        if (this.hsvColor[1] > 1.0f) {
            this.hsvColor[1] = 1.0f;
        }
        // Y is inverted so that the top edge means value 1. A touch at y = 25 in a height of 100
        // gives 0.75.
        this.hsvColor[2] = 1.0f - ((motionEvent.getY() - ((float) this.rect.top)) / ((float) this.rect.height()));
        if (this.hsvColor[2] < 0.0f) {
            this.hsvColor[2] = 0.0f;
        }
        if (this.hsvColor[2] > 1.0f) {
            this.hsvColor[2] = 1.0f;
        }
        invalidate();
        clearReturnedFromScrapFlag listener = this.onColorChangedListener;
        if (listener != null) {
            listener.getDefaultImpl(Color.HSVToColor(this.hsvColor));
        }
        // Consuming every event means later move events keep reaching this view.
        return true;
    }

    public final void setHue(float f) {
        this.hsvColor[0] = f;
        this.paintHsvColor[0] = f;
        invalidate();
    }

    public final void setColor(int i) {
        // Nothing changes when the current HSV already produces color i, which avoids a redundant
        // redraw.
        if (Color.HSVToColor(this.hsvColor) != i) {
            Color.RGBToHSV(Color.red(i), Color.green(i), Color.blue(i), this.hsvColor);
            // The gradient's hue follows the new color.
            this.paintHsvColor[0] = this.hsvColor[0];
            invalidate();
        }
    }
}
