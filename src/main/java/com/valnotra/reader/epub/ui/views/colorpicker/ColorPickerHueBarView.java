/*
 * Draws a vertical hue strip running from 360 at the top to 0 at the bottom, with a black triangle
 * on the left marking the selected hue. The hue, saturation and value live together in hsvColor.
 * setColor takes saturation and value from an outside colour, and touches change only the hue.
 * Each touch redraws the strip and reports to the hue listener first and then to the colour
 * listener. The colour listener gets the new hue combined with the stored saturation and value.
 */
package com.valnotra.reader.epub.ui.views.colorpicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import o.OnColorChangedListener;

public final class ColorPickerHueBarView extends View {
    private final Paint paint = new Paint();
    /**
     * Width of the left margin that holds the marker triangle, and its height; the gradient lines
     * start after it.
     */
    private final int triangleSizePx;
    private final Paint trianglePaint;
    /**
     * Scratch HSV used while drawing the gradient; its saturation and value stay at 1 so each line
     * is a fully saturated hue.
     */
    private final float[] paintHsvColor;
    /**
     * The selection as hue, saturation and value. It starts at all zeros, which is black until
     * setColor supplies saturation and value.
     */
    private final float[] hsvColor;
    private final Path trianglePath;
    @Nullable
    private OnColorChangedListener onColorChangedListener;
    @Nullable
    private OnHueChangedListener onHueChangedListener;
    private HashMap _$_findViewCache;

    @Nullable
    public final OnColorChangedListener getOnColorChangedListener() {
        return this.onColorChangedListener;
    }

    public final void setOnColorChangedListener(@Nullable OnColorChangedListener listener) {
        this.onColorChangedListener = listener;
    }

    @Nullable
    public final OnHueChangedListener getOnHueChangedListener() {
        return this.onHueChangedListener;
    }

    public final void setOnHueChangedListener(@Nullable OnHueChangedListener listener) {
        this.onHueChangedListener = listener;
    }

    /**
     * Always copies saturation and value from color. The hue is replaced, and the view redrawn,
     * only when the current hue with those values no longer gives color, so a grey input leaves
     * the chosen hue alone.
     */
    public final void setColor(int color) {
        float[] hsv = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
        float[] current = this.hsvColor;
        this.hsvColor[1] = hsv[1];
        current[2] = hsv[2];
        if (Color.HSVToColor(new float[]{this.hsvColor[0], this.hsvColor[1], this.hsvColor[2]}) != color) {
            this.hsvColor[0] = hsv[0];
            this.invalidate();
        }
    }

    @Override
    protected final void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        this.paintHsvColor[0] = 360.0F;
        // One horizontal line per pixel row, with the height rounded. The hue drops by
        // 360/lineCount per line, so a 360px strip steps 1 degree per row.
        int lineCount = (int)(0.5F + (float)this.getHeight());

        // Hue gradient from 360 at the top down to 0 at the bottom
        for(int line = 0; line < lineCount; ++line) {
            int lineColor = Color.HSVToColor(this.paintHsvColor);
            this.paint.setColor(lineColor);
            canvas.drawLine((float)triangleSizePx, (float)line, (float)width, (float)line, this.paint);
            float[] paintHsv = this.paintHsvColor;
            paintHsv[0] -= 360.0F / (float)lineCount;
        }

        // Triangle marker at the selected hue
        int markerY = (int)((float)this.getHeight() * (360.0F - this.hsvColor[0]) / (float)360);
        this.trianglePath.reset();
        Path path = this.trianglePath;
        float halfSize = (float)triangleSizePx / 2.0F;
        float y = (float)markerY;
        // The triangle points right: from (0, y - half) to (size, y) to (0, y + half) and back,
        // tipping into the gradient edge.
        path.moveTo(0.0F, y - halfSize);
        path = this.trianglePath;
        float size = (float)triangleSizePx;
        y = (float)markerY;
        path.lineTo(size, y);
        path = this.trianglePath;
        float half = (float)triangleSizePx / 2.0F;
        path.lineTo(0.0F, half + (float)markerY);
        this.trianglePath.lineTo(0.0F, y - halfSize);
        this.trianglePath.close();
        canvas.drawPath(this.trianglePath, this.trianglePaint);
    }

    @Override
    public final boolean onTouchEvent(@NotNull MotionEvent event) {
        int height = this.getHeight();
        // Inverse of the marker mapping: with height 400, a touch at y = 100 gives hue 270.
        // Touches above or below the view would leave 0..360, so the value is clamped.
        this.hsvColor[0] = 360.0F - event.getY() * 360.0F / (float)height;
        float[] hsv = this.hsvColor;
        if (hsv[0] < 0.0F) {
            hsv[0] = 0.0F;
        }

        hsv = this.hsvColor;
        if (hsv[0] > 360.0F) {
            hsv[0] = 360.0F;
        }

        this.invalidate();
        OnHueChangedListener hueListener = this.onHueChangedListener;
        if (hueListener != null) {
            hueListener.onHueChanged(this.hsvColor[0]);
        }

        OnColorChangedListener colorListener = this.onColorChangedListener;
        if (colorListener != null) {
            colorListener.onColorChanged(Color.HSVToColor(this.hsvColor));
        }

        // Returning true consumes every event, so the view keeps getting the move events of the
        // same gesture.
        return true;
    }

    public final void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public final View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public ColorPickerHueBarView(@NotNull Context context, @NotNull AttributeSet set) {
        super(context, set);
        this.paint.setStrokeWidth(0.0F);
        Resources resources = this.getResources();
        // 8dp converted to pixels.
        this.triangleSizePx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics());
        Paint markerPaint = new Paint();
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setAntiAlias(true);
        markerPaint.setColor(Color.BLACK);
        this.trianglePaint = markerPaint;
        this.paintHsvColor = new float[]{0.0F, 1.0F, 1.0F};
        this.hsvColor = new float[]{0.0F, 0.0F, 0.0F};
        this.trianglePath = new Path();
    }

    /**
     * Receives only the hue in degrees, 0 to 360, before the full colour is reported.
     */
    public interface OnHueChangedListener {
        void onHueChanged(float hue);
    }
}
