/*
 * A TextPaint that applies typed style values, such as font flags, shadow, color, shader, fill
 * style and blend mode, and skips any setter whose new value compares the same as the current one.
 * Color and shader are mutually exclusive: setting a color clears the shader state, and applying a
 * shader nulls the stored color. Some properties are set through a wrapper around this paint,
 * which is created on first use and cached.
 */
package o;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class ShaderTextPaint extends TextPaint {
    private int blendMode = ResourceManagerInternalResourceManagerHooks.asBinder.asBinder();
    private ListPopupWindow2 shadow = ListPopupWindow2.e1.getDefaultImpl();
    private getAnimation styleSource;
    private measureHorizontal colorValue;
    private getVirtualChildCount shaderSource;
    private onTouchObserved shaderKey;
    private shouldApplyFrameworkTintUsingColorFilter<? extends Shader> shaderHolder;
    private isHeightMeasuredTooSmall typefaceHolder = isHeightMeasuredTooSmall.e1();
    private getSelectedItemPosition cachedPaintHolder;

    public ShaderTextPaint(float f) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; density is the TextPaint field used for scaling.
        super(1);
        this.density = f;
    }

    private getSelectedItemPosition getPaintHolder() {
        getSelectedItemPosition holder = cachedPaintHolder;
        if (holder != null) {
            return holder;
        }
        // The wrapper is built from this paint on the first call and reused afterwards.
        return this.cachedPaintHolder = drawVerticalDivider.onTransact((Paint) this);
    }

    public final void setFontFamily(isHeightMeasuredTooSmall read) {
        if (read != null) {
            isHeightMeasuredTooSmall value = read;
            if (!accessgetBookshelfViewModel.onTransact(typefaceHolder, value)) {
                typefaceHolder = value;
                // Underline and strike-through come from flags tested on the new typeface holder.
                setUnderlineText(value.getDefaultImpl(isHeightMeasuredTooSmall.asBinder()));
                setStrikeThruText(typefaceHolder.getDefaultImpl(isHeightMeasuredTooSmall.asInterface()));
            }
        }
    }

    public final void setShadow(ListPopupWindow2 newShadow) {
        if (newShadow != null) {
            ListPopupWindow2 value = newShadow;
            if (!accessgetBookshelfViewModel.onTransact(shadow, value)) {
                shadow = value;
                // If the new shadow matches ListPopupWindow2.e1.getDefaultImpl(), the shadow layer
                // is cleared instead of drawn.
                if (accessgetBookshelfViewModel.onTransact(value, ListPopupWindow2.e1.getDefaultImpl())) {
                    clearShadowLayer();
                } else {
                    // The offset long packs two floats: the high 32 bits hold dx and the low 32
                    // bits hold dy, each decoded with Float.intBitsToFloat.
                    setShadowLayer(addVerticalChain.asInterface(shadow.onTransact()), Float.intBitsToFloat((int) (shadow.asInterface() >> 32)), Float.intBitsToFloat((int) shadow.asInterface()), measureVertical.asInterface(shadow.e1()));
                }
            }
        }
    }

    public final void setColorValue(long j) {
        measureHorizontal current = colorValue;
        // The color is applied when none is stored or when measureHorizontal.asBinder reports a
        // difference from the stored one.
        boolean z = current == null || !measureHorizontal.asBinder(current.write(), j);
        // A value of 16 is never applied, so the current color and shader stay as they are.
        if (z && j != 16L) {
            colorValue = measureHorizontal.asInterface(j);
            setColor(measureVertical.asInterface(j));
            // Setting a plain color drops any shader, because a shader set on a Paint overrides
            // its color.
            resetShader();
        }
    }

    /**
     * A null source clears the shader; a setSelection source becomes a plain color with alpha
     * folded in; a setPromptPosition source builds a shader; any other type throws getInitType.
     */
    public final void setShaderValue(getVirtualChildCount shaderSource, long shapeSize, float alpha) {
        if (shaderSource == null) {
            resetShader();
        } else if (shaderSource instanceof setSelection) {
            setColorValue(layout.asInterface(((setSelection) shaderSource).asInterface(), alpha));
        } else if (!(shaderSource instanceof setPromptPosition)) {
            throw new getInitType();
        } else {
            setPromptPosition shader = (setPromptPosition) shaderSource;
            boolean z = !accessgetBookshelfViewModel.onTransact(this.shaderSource, shader);
            if (!z) {
                onTouchObserved shaderKey = this.shaderKey;
                z = shaderKey == null || !onTouchObserved.onTransact(shaderKey.asBinder(), shapeSize);
            }
            // The shader is rebuilt only when the source or size changed, and never for that one
            // size constant; otherwise the cached holder is reused.
            if (z && shapeSize != 9205357640488583168L) {
                this.shaderSource = shaderSource;
                this.shaderKey = onTouchObserved.e1(shapeSize);
                this.shaderHolder = AppCompatAutoCompleteTextView.asBinder(() -> toShader(shaderSource, shapeSize));
            }
            getSelectedItemPosition position = getPaintHolder();
            shouldApplyFrameworkTintUsingColorFilter<? extends Shader> holder = this.shaderHolder;
            // colorValue is nulled after the shader is applied so that a later setColorValue with
            // the same color is not skipped.
            position.e1(holder != null ? holder.asBinder() : null);
            this.colorValue = null;
            AlphaUtils.applyAlpha((TextPaint) this, alpha);
        }
    }

    private static final Shader toShader(getVirtualChildCount source, long size) {
        return ((setPromptPosition) source).e1(size);
    }

    /**
     * Null sources are ignored; matching getConfiguration.asInterface selects FILL, and a
     * getDimension source pushes all its stroke values through the paint wrapper.
     */
    public final void setStyleSource(getAnimation source) {
        if (source != null) {
            getAnimation style = source;
            if (!accessgetBookshelfViewModel.onTransact(styleSource, style)) {
                styleSource = style;
                if (accessgetBookshelfViewModel.onTransact(style, getConfiguration.asInterface)) {
                    setStyle(Style.FILL);
                } else if (style instanceof getDimension) {
                    getPaintHolder().asInterface(setAnimationStyle.asBinder.asInterface());
                    getPaintHolder().e1(((getDimension) style).RemoteActionCompatParcelizer());
                    getPaintHolder().getDefaultImpl(((getDimension) style).asBinder());
                    getPaintHolder().onTransact(((getDimension) style).getDefaultImpl());
                    getPaintHolder().asBinder(((getDimension) style).onTransact());
                    getPaintHolder().asInterface(((getDimension) style).e1());
                } else {
                    throw new getInitType();
                }
            }
        }
    }

    public final int getBlendModeValue() {
        return blendMode;
    }

    public final void setBlendModeValue(int i) {
        // The wrapper and the stored mode update only when getDividerWidth.e1(i, blendMode)
        // returns false.
        if (!getDividerWidth.e1(i, blendMode)) {
            getPaintHolder().getDefaultImpl(i);
            blendMode = i;
        }
    }

    /**
     * Clearing the source and key as well makes the next setShaderValue call rebuild the shader.
     */
    private final void resetShader() {
        shaderHolder = null;
        shaderSource = null;
        shaderKey = null;
        setShader(null);
    }
}
