/*
 * Base for bottom-sheet color pickers that keep one selected color in sync across a hex text
 * field, a square view and a hue bar view. onCreate first loads the starting color from the
 * SELECTED_COLOR argument and takes the parent fragment as its OnColorSelectListener. Subclasses
 * then call the setup methods with their bound views; these read selectedColor, so they must run
 * after onCreate. Each view's callback writes the new color into selectedColor and passes it on to
 * the other widgets, and the text set by setInputText in turn fires ColorTextWatcher, which parses
 * it and sets both views again.
 */
package o;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

public abstract class ColorPickerFragment<VB extends androidx.viewbinding.ViewBinding> extends app.BindingBottomSheetFragment<VB> {
    /**
     * DefaultMarker carries no state; the byte passed to its constructor is ignored.
     */
    public static final DefaultMarker Companion = new DefaultMarker((byte) 0);
    /**
     * Bundle key for the starting color; getInt yields 0, a fully transparent black, if the key is
     * missing.
     */
    public static final String SELECTED_COLOR = "selected_color";
    /**
     * Set only in onCreate from the parent fragment; nothing in this class calls it, so subclasses
     * reach it through the getter.
     */
    private OnColorSelectListener onColorSelectListener;
    /**
     * Opaque black holds until onCreate reads the arguments.
     */
    private int selectedColor = Color.BLACK;

    @Override
    public void setupViewModel() {
    }

    public final OnColorSelectListener getOnColorSelectListener() {
        return this.onColorSelectListener;
    }

    protected final void setOnColorSelectListener(OnColorSelectListener onColorSelectListener) {
        this.onColorSelectListener = onColorSelectListener;
    }

    public final int getSelectedColor() {
        return this.selectedColor;
    }

    protected final void setSelectedColor(int i) {
        this.selectedColor = i;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.selectedColor = requireArguments().getInt(SELECTED_COLOR);
        Fragment requireParentFragment = requireParentFragment();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireParentFragment, "");
        // The parent fragment must implement OnColorSelectListener, or this cast throws
        // ClassCastException. requireParentFragment throws if the fragment has no parent fragment.
        this.onColorSelectListener = (OnColorSelectListener) requireParentFragment;
    }

    public static final class DefaultMarker {
        private DefaultMarker() {
        }

        public DefaultMarker(byte b) {
            this();
        }
    }

    protected final void setupInputEditText(com.google.android.material.textfield.TextInputEditText textInputEditText, com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerSquareView squareView, com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerHueBarView hueBarView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textInputEditText, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(squareView, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hueBarView, "");
        // Every edit is parsed by ColorTextWatcher, which updates selectedColor and both views.
        textInputEditText.addTextChangedListener(new ColorTextWatcher(textInputEditText, this, hueBarView, squareView));
        // Only the Done action is consumed, by hiding the keyboard.
        textInputEditText.setOnEditorActionListener(new EditorActionListener(textInputEditText));
    }

    protected final void setupSquareView(com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerSquareView squareView, com.google.android.material.textfield.TextInputEditText textInputEditText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(squareView, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textInputEditText, "");
        // The square starts from selectedColor, so this must run after onCreate has read the
        // arguments.
        squareView.setColor(this.selectedColor);
        squareView.setOnColorChangedListener(new OnColorChangedListener() {
            @Override // o.OnColorChangedListener
            public final void onColorChanged(int i) {
                // A square change rewrites the text field; the hue bar is reached only through the
                // text watcher that setInputText triggers.
                ColorPickerFragment.this.setSelectedColor(i);
                ColorPickerFragment colorPickerFragment = ColorPickerFragment.this;
                colorPickerFragment.setInputText(textInputEditText, colorPickerFragment.getSelectedColor());
            }
        });
    }

    protected final void setupHueBarView(com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerHueBarView hueBarView, com.google.android.material.textfield.TextInputEditText textInputEditText, com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerSquareView squareView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hueBarView, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textInputEditText, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(squareView, "");
        hueBarView.setColor(this.selectedColor);
        hueBarView.setOnColorChangedListener(new OnColorChangedListener() {
            @Override // o.OnColorChangedListener
            public final void onColorChanged(int i) {
                ColorPickerFragment.this.setSelectedColor(i);
                // A hue bar color change moves the square as well as the text field.
                squareView.setColor(ColorPickerFragment.this.getSelectedColor());
                ColorPickerFragment colorPickerFragment = ColorPickerFragment.this;
                colorPickerFragment.setInputText(textInputEditText, colorPickerFragment.getSelectedColor());
            }
        });
        // Hue-only changes re-hue the square without writing selectedColor or the text field.
        hueBarView.setOnHueChangedListener(new HueBarListener(squareView));
    }

    protected final void setInputText(com.google.android.material.textfield.TextInputEditText textInputEditText, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textInputEditText, "");
        // Masking with 0xFFFFFF drops the alpha byte and %06X zero-pads to six upper-case hex
        // digits, e.g. 0xFF336699 becomes "336699" and Color.BLACK becomes "000000"; the watcher
        // parses that back as an opaque color, so alpha does not survive the round trip.
        String format = String.format("%06X", Arrays.copyOf(new Object[]{Integer.valueOf(i & 16777215)}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "");
        textInputEditText.setText(format);
    }

    protected final void fixPrefixAlignment(TextInputLayout textInputLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textInputLayout, "");
        // Looks up the Material prefix text view inside the layout; the null check covers layouts
        // where it is absent.
        androidx.appcompat.widget.AppCompatTextView findViewById = ((androidx.appcompat.widget.AppCompatTextView) textInputLayout.findViewById(com.google.android.material.R.id.textinput_prefix_text));
        if (findViewById != null) {
            // The prefix fills the field height, with its text centered.
            findViewById.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            findViewById.setGravity(Gravity.CENTER);
        }
    }
}
