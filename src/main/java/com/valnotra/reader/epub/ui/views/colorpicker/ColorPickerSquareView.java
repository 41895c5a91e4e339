/*
 * Draws a saturation/value square for a fixed hue, with a ring marking the selected point, and
 * turns touches into a new saturation and value. onDraw builds the square from two gradients on
 * every pass and records the view bounds in rect; onTouchEvent reads those bounds to map a touch
 * point. setHue and setColor keep the selection hue and the gradient hue in step. Each touch
 * reports the resulting colour to the listener.
 */
package com.valnotra.reader.epub.ui.views.colorpicker;

import android.content.Context;
import android.content.res.Resources;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import o.OnColorChangedListener;

public final class ColorPickerSquareView extends View {
    @NotNull
    private float[] hsvColor = new float[]{0.0F, 0.0F, 0.0F};
    private HashMap _$_findViewCache;
    private final Paint paint = new Paint();
    private final Paint circlePaint = new Paint();
    /**
     * View bounds as of the last onDraw, shared with onTouchEvent for mapping touch points.
     */
    private final Rect rect = new Rect();
    /**
     * Hue used for the right edge of the gradient, kept fully saturated and bright.
     */
    private final float[] paintHsvColor = new float[]{0.0F, 1.0F, 1.0F};
    private final int circleRadiusPx;
    @Nullable
    private OnColorChangedListener onColorChangedListener;

    /**
     * Returns the live array, not a copy, so a caller that edits it changes the selection.
     */
    @NotNull
    public final float[] getHsvColor() {
        return this.hsvColor;
    }

    /**
     * Replaces the array reference and does not redraw, so the change shows only at the next
     * invalidate.
     */
    public final void setHsvColor(@NotNull float[] hsvColor) {
        this.hsvColor = hsvColor;
    }

    @Nullable
    public final OnColorChangedListener getOnColorChangedListener() {
        return this.onColorChangedListener;
    }

    public final void setOnColorChangedListener(@Nullable OnColorChangedListener listener) {
        this.onColorChangedListener = listener;
    }

    @Override
    protected final void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        this.rect.set(0, 0, this.getWidth(), this.getHeight());
        // Vertical value gradient from white at the top to black at the bottom, multiplied with a
        // horizontal gradient from white to the pure hue. The top-right corner shows the hue and
        // the bottom edge is black.
        LinearGradient valueGradient = new LinearGradient((float)this.rect.left, (float)this.rect.top, (float)this.rect.left, (float)this.rect.bottom, -1, -16777216, Shader.TileMode.CLAMP);
        LinearGradient saturationGradient = new LinearGradient((float)this.rect.left, (float)this.rect.top, (float)this.rect.right, (float)this.rect.top, -1, Color.HSVToColor(this.paintHsvColor), Shader.TileMode.CLAMP);
        ComposeShader composeShader = new ComposeShader((Shader)valueGradient, (Shader)saturationGradient, PorterDuff.Mode.MULTIPLY);
        this.paint.setShader((Shader)composeShader);
        canvas.drawRect(0.0F, 0.0F, (float)this.rect.width(), (float)this.rect.height(), this.paint);
        // A black ring on bright areas and a white one below value 0.75 keep the marker visible.
        if ((double)this.hsvColor[2] > 0.75D) {
            this.circlePaint.setColor(Color.BLACK);
        } else {
            this.circlePaint.setColor(Color.WHITE);
        }

        // Saturation maps to x and inverted value to y: in a 200x200 square, saturation 0.5 and
        // value 0.25 put the centre at (100, 150).
        canvas.drawCircle((float)(this.rect.left + (int)(this.hsvColor[1] * (float)this.rect.width())), (float)(this.rect.top + (int)((1.0F - this.hsvColor[2]) * (float)this.rect.height())), (float)this.circleRadiusPx, this.circlePaint);
    }

    @Override
    public final boolean onTouchEvent(@NotNull MotionEvent event) {
        // Saturation is the touch's share of the width and value is 1 minus its share of the
        // height, both clamped to 0..1 for touches outside the square.
        this.hsvColor[1] = (event.getX() - (float)this.rect.left) / (float)this.rect.width();
        if (this.hsvColor[1] < 0.0F) {
            this.hsvColor[1] = 0.0F;
        }

        if (this.hsvColor[1] > 1.0F) {
            this.hsvColor[1] = 1.0F;
        }

        this.hsvColor[2] = 1.0F - (event.getY() - (float)this.rect.top) / (float)this.rect.height();
        if (this.hsvColor[2] < 0.0F) {
            this.hsvColor[2] = 0.0F;
        }

        if (this.hsvColor[2] > 1.0F) {
            this.hsvColor[2] = 1.0F;
        }

        this.invalidate();
        OnColorChangedListener listener = this.onColorChangedListener;
        if (listener != null) {
            listener.onColorChanged(Color.HSVToColor(this.hsvColor));
        }

        return true;
    }

    /**
     * Changes only the hue; saturation and value stay, so the marker keeps its place while the
     * square recolours.
     */
    public final void setHue(float hue) {
        this.hsvColor[0] = hue;
        this.paintHsvColor[0] = hue;
        this.invalidate();
    }

    public final void setColor(int color) {
        // Skips the conversion when the current selection already gives this colour. Otherwise all
        // three components are overwritten and the gradient hue follows.
        if (Color.HSVToColor(this.hsvColor) != color) {
            Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), this.hsvColor);
            this.paintHsvColor[0] = this.hsvColor[0];
            this.invalidate();
        }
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

    public ColorPickerSquareView(@NotNull Context context, @NotNull AttributeSet set) {
        super(context, set);
        // The composed gradient is drawn in a software layer.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, this.paint);
        Resources resources = this.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Ring radius of 8dp with a 1dp outline, converted to pixels once at construction.
        this.circleRadiusPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, displayMetrics);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, displayMetrics));
        this.circlePaint.setAntiAlias(true);
    }
}
