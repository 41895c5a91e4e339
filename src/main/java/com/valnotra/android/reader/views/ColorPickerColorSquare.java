/*
 * Draws a saturation/value square for one hue and lets the user pick a point in it. Moving left to
 * right takes saturation from 0 to 1, and moving top to bottom takes value from 1 to 0. hsvColor
 * holds the picked color, while paintHsvColor keeps the same hue at full saturation and value for
 * painting the gradient. Touches update hsvColor and report the result to OnColorChangedListener;
 * setHue and setColor change the square from outside without reporting.
 */
package com.valnotra.android.reader.views;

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

public class ColorPickerColorSquare extends View
{
    OnColorChangedListener onColorChangedListener;
    private Paint        paint            = new Paint();
    private Paint        circlePaint      = new Paint();
    private Rect         rect             = new Rect();
    private float[]      paintHsvColor    = new float[]{0f, 1f, 1f};
    private int          circleRadiusPx;
    float[] hsvColor = new float[]{0f, 0f, 0f};

    public ColorPickerColorSquare(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // The composed gradient drawn in onDraw is rendered on a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The 8dp marker radius is converted to pixels, for example 16px at density 2.
        circleRadiusPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        circlePaint.setAntiAlias(true);
    }

    public void setHue(float hue)
    {
        this.hsvColor[0] = hue;
        // Only the hue changes, so the marker keeps its place and the picked color moves to the
        // new hue.
        this.paintHsvColor[0] = hue;
        invalidate();
    }

    public void setColor(int color)
    {
        // Returning early when the color already matches keeps the current hue. Without it, black
        // or a gray would go through RGBToHSV and reset the hue to 0.
        if (Color.HSVToColor(this.hsvColor) == color)
        {
            return;
        }

        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), this.hsvColor);
        this.paintHsvColor[0] = this.hsvColor[0];
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener)
    {
        this.onColorChangedListener = onColorChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        rect.set(0, 0, getWidth(), getHeight());

        // A vertical white-to-black gradient is multiplied by a horizontal white-to-hue gradient.
        // The result is white at the top left, the pure hue at the top right and black along the
        // bottom.
        LinearGradient shaderW = new LinearGradient(rect.left, rect.top,
                rect.left, rect.bottom,
                0xFFFFFFFF, 0xFF000000,
                Shader.TileMode.CLAMP);
        LinearGradient shaderV = new LinearGradient(rect.left, rect.top,
                rect.right, rect.top,
                0xFFFFFFFF, Color.HSVToColor(paintHsvColor),
                Shader.TileMode.CLAMP);
        ComposeShader shader = new ComposeShader(shaderW, shaderV, PorterDuff.Mode.MULTIPLY);
        this.paint.setShader(shader);
        canvas.drawRect(0, 0, rect.width(), rect.height(), this.paint);

        // The marker is black over bright areas (value above 0.75) and white over darker ones, so
        // it stays visible.
        if(hsvColor[2] > 0.75) {
            this.circlePaint.setColor(0xFF000000);
        } else {
            this.circlePaint.setColor(0xFFFFFFFF);
        }

        // For example, on a 200x200 square, saturation 0.5 and value 0.75 place the marker at x
        // 100, y 50.
        canvas.drawCircle(
                rect.left + (int) (rect.width() * hsvColor[1]),
                rect.top + (int) (rect.height() * (1 - hsvColor[2])),
                circleRadiusPx,
                circlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Each touch coordinate is mapped to 0..1 and clamped, so a drag past the edge pins to it;
        // x 250 on a width of 200 gives 1.25, which becomes 1.
        hsvColor[1] = (event.getX() - rect.left) / rect.width();
        if (hsvColor[1] < 0)
        {
            hsvColor[1] = 0;
        }
        if (hsvColor[1] > 1)
        {
            hsvColor[1] = 1;
        }
        hsvColor[2] = 1 - (event.getY() - rect.top) / rect.height();
        if (hsvColor[2] < 0)
        {
            hsvColor[2] = 0;
        }
        if (hsvColor[2] > 1)
        {
            hsvColor[2] = 1;
        }
        invalidate();
        if (this.onColorChangedListener != null)
        {
            this.onColorChangedListener.onColorChanged(Color.HSVToColor(this.hsvColor));
        }
        // Returns true for every event, so the view receives the whole gesture, moves included.
        return true;
    }

    interface OnColorChangedListener
    {
        void onColorChanged(int color);
    }
}
