/*
 * Circular avatar that shows either a letter or an image. The constructor reads sizes and colours
 * from resources and styled attributes once. setLetter and setImageResource paint an oval
 * background whose colour is picked from the palette by a key, and they switch which child is
 * visible. setImage removes that background and asks the image loader for a bordered bitmap sized
 * to fit inside the outline.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class AvatarView extends FrameLayout {
    final ImageView imageView;
    final TextView letterView;
    /**
     * Palette that background colours are picked from by key hash; an empty array makes
     * createBackground throw ArithmeticException from the modulo.
     */
    private final int[] backgroundColors;
    private final int borderColor;
    private final int borderWidth;
    private final int sizePx;

    public AvatarView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AvatarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Unset styled attributes fall back to the outline dimension, the theme's primary colour and
     * the default palette; the TypedArray is recycled once every value is read.
     */
    public AvatarView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflate(context, zendesk.support.R.layout.zui_view_avatar, this);
        Resources resources = getResources();
        int dimensionPixelOffset = resources.getDimensionPixelOffset(zendesk.support.R.dimen.zui_avatar_view_outline);
        int primaryColor = ThemeColors.resolve(com.radaee.R.attr.colorPrimary, context, zendesk.support.R.color.zui_color_primary);
        this.imageView = (ImageView) findViewById(zendesk.support.R.id.zui_avatar_image);
        this.letterView = (TextView) findViewById(zendesk.support.R.id.zui_avatar_letter);
        this.sizePx = resources.getDimensionPixelSize(zendesk.support.R.dimen.zui_avatar_view_size);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.Avatar.attrs);
        int paletteIndex = Styleables.Avatar.palette;
        this.backgroundColors = resources.getIntArray(obtainStyledAttributes.getResourceId(0, com.valnotra.android.reader.R.array.zui_avatar_view__background_color_palette));
        this.borderWidth = obtainStyledAttributes.getDimensionPixelSize(Styleables.Avatar.outlineSize, dimensionPixelOffset);
        this.borderColor = obtainStyledAttributes.getColor(Styleables.Avatar.outlineColor, primaryColor);
        this.letterView.setTextColor(obtainStyledAttributes.getColor(Styleables.Avatar.letterColor, -855638017));
        obtainStyledAttributes.recycle();
    }

    /**
     * Equal keys give equal hash codes and so the same background colour; visibility 0 shows the
     * letter and 8 removes the image from layout.
     */
    public final void setLetter(String letter, Object key) {
        setBackground(createBackground(key));
        this.letterView.setText(letter);
        this.letterView.setVisibility(0);
        this.imageView.setVisibility(8);
    }

    public final void setImage(ImageLoader imageLoader, String url) {
        // Does nothing when the border would consume the whole size, leaving the previous letter
        // or image showing; for size 40 and border 2 the bitmap is requested at 38 by 38.
        if (this.sizePx - this.borderWidth > 0) {
            setBackground((Drawable) null);
            this.imageView.setImageResource(zendesk.support.R.color.zui_color_transparent);
            this.imageView.setVisibility(0);
            this.letterView.setVisibility(8);
            ImageRequest request = imageLoader.load(url);
            request.data.resize(this.sizePx - this.borderWidth, this.sizePx - this.borderWidth);
            boolean centerInside = request.data.centerInside;
            request.data.centerCrop = true;
            request.data.centerCropGravity = 17;
            int placeholderResId = request.placeholderResId;
            // Loading fails fast if the request already carries a placeholder drawable.
            if (request.placeholderDrawable != null) {
                throw new IllegalStateException("Placeholder image already set.");
            }
            request.setPlaceholder = false;
            // The transform receives the full size, border colour and width, while the resize
            // above used the inner size.
            request.transform(new ImageTransforms.CircleBorder(this.sizePx, this.borderColor, this.borderWidth)).into(this.imageView, null);
        }
    }

    public final void setImageResource(int resId, Object key) {
        setBackground(createBackground(key));
        this.imageView.setImageResource(resId);
        this.letterView.setVisibility(8);
        this.imageView.setVisibility(0);
    }

    private Drawable createBackground(Object key) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        // Math.abs runs after the modulo, so a negative hash still lands in range: hash -7 with
        // five colours gives -7 % 5 = -2, index 2.
        shapeDrawable.getPaint().setColor(this.backgroundColors[Math.abs(key.hashCode() % this.backgroundColors.length)]);
        if (this.borderWidth > 0) {
            ShapeDrawable shapeDrawable2 = new ShapeDrawable(new OvalShape());
            Paint paint = shapeDrawable2.getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setColor(this.borderColor);
            paint.setStrokeWidth((float) this.borderWidth);
            // A stroke is centred on the oval's edge, so insetting the ring by half the border
            // width keeps the whole stroke inside the bounds; with no border only the filled oval
            // is returned.
            return new LayerDrawable(new Drawable[]{shapeDrawable, new InsetDrawable(shapeDrawable2, this.borderWidth / 2)});
        }
        return shapeDrawable;
    }
}
