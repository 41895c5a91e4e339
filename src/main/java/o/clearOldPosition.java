/*
 * Vertical hue strip view with a triangle marker on its left edge. Each draw paints one
 * full-saturation line per pixel row, with hue running from 360 at the top down toward 0, and puts
 * the triangle at the row of the current hue. A touch maps its y position back to a hue, clamps it
 * to 0 to 360, redraws, and reports the hue and then the full HSV color to the listeners that are
 * set. setColor takes saturation and value from a color.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public final class clearOldPosition extends View {
    private final Paint paint = new Paint();
    private final Paint trianglePaint = new Paint();
    /**
     * Sweep buffer whose saturation and value stay at 1, so the strip shows pure hues whatever the
     * current color.
     */
    private final float[] paintHsvColor = {0.0f, 1.0f, 1.0f};
    private final Path trianglePath;
    /**
     * 8 dp in pixels; this is both the triangle's width and the strip's left inset.
     */
    private final int triangleSizePx;
    /**
     * Current color: touches set only the hue, while setColor always sets saturation and value.
     */
    private final float[] hsvColor = {0.0f, 0.0f, 0.0f};
    private clearReturnedFromScrapFlag onColorChangedListener;
    private asInterface onHueChangedListener;

    public clearOldPosition(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint.setStrokeWidth(0.0f);
        this.triangleSizePx = (int) TypedValue.applyDimension(1, 8.0f, getResources().getDisplayMetrics());
        this.trianglePaint.setStyle(Paint.Style.FILL);
        this.trianglePaint.setAntiAlias(true);
        this.trianglePaint.setColor(-16777216);
        this.trianglePath = new Path();
    }

    public final void setOnColorChangedListener(clearReturnedFromScrapFlag clearreturnedfromscrapflag) {
        this.onColorChangedListener = clearreturnedfromscrapflag;
    }

    public final void setOnHueChangedListener(asInterface asinterface) {
        this.onHueChangedListener = asinterface;
    }

    public final void setColor(int color) {
        float[] hsv = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
        this.hsvColor[1] = hsv[1];
        this.hsvColor[2] = hsv[2];
        // The hue is replaced only if the old one no longer reproduces the color; for a gray,
        // saturation is 0, so any hue gives the same gray and the marker stays put.
        if (Color.HSVToColor(new float[]{this.hsvColor[0], hsv[1], hsv[2]}) != color) {
            this.hsvColor[0] = hsv[0];
            invalidate();
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        this.paintHsvColor[0] = 360.0f;
        // Rounds the height to the nearest whole row count.
        int measuredHeight = (int) (((float) getHeight()) + 0.5f);
        for (int i = 0; i < measuredHeight; i++) {
            this.paint.setColor(Color.HSVToColor(this.paintHsvColor));
            float f = (float) this.triangleSizePx;
            float f2 = (float) i;
            canvas.drawLine(f, f2, (float) w, f2, this.paint);
            // With a height of 360 each row steps 1 degree, so row 0 has hue 360 and the last row
            // hue 1.
            this.paintHsvColor[0] -= 360.0f / ((float) measuredHeight);
        }
        // Hue 360 maps to the top and hue 0 to the bottom; with a height of 200, hue 90 gives y
        // 150.
        int triangleY = (int) ((((float) getHeight()) * (360.0f - this.hsvColor[0])) / 360.0f);
        this.trianglePath.reset();
        // The tip sits at (triangleSizePx, y), and the base lies on x 0, half the size above and
        // below y.
        this.trianglePath.moveTo(0.0f, ((float) triangleY) - (((float) this.triangleSizePx) / 2.0f));
        this.trianglePath.lineTo((float) this.triangleSizePx, (float) triangleY);
        this.trianglePath.lineTo(0.0f, ((float) triangleY) + (((float) this.triangleSizePx) / 2.0f));
        this.trianglePath.lineTo(0.0f, ((float) triangleY) - (((float) this.triangleSizePx) / 2.0f));
        this.trianglePath.close();
        canvas.drawPath(this.trianglePath, this.trianglePaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Inverse of the marker mapping; touches above or below the view give values outside 0 to
        // 360, which the checks below clamp.
        this.hsvColor[0] = 360.0f - ((motionEvent.getY() * 360.0f) / ((float) getHeight()));
        if (this.hsvColor[0] < 0.0f) {
            this.hsvColor[0] = 0.0f;
        }
        if (this.hsvColor[0] > 360.0f) {
            this.hsvColor[0] = 360.0f;
        }
        invalidate();
        // The hue listener hears first, then the color listener gets the full HSV color converted
        // to an int.
        asInterface asinterface = this.onHueChangedListener;
        if (asinterface != null) {
            asinterface.asBinder(this.hsvColor[0]);
        }
        clearReturnedFromScrapFlag clearreturnedfromscrapflag = this.onColorChangedListener;
        if (clearreturnedfromscrapflag != null) {
            clearreturnedfromscrapflag.getDefaultImpl(Color.HSVToColor(this.hsvColor));
        }
        // Returning true keeps the whole gesture coming here, so a drag updates the hue on every
        // move.
        return true;
    }

    /**
     * Receives the new hue in degrees, from 0 to 360, after each touch event.
     */
    public interface asInterface {
        void asBinder(float f);
    }
}
