/*
 * Edit text that swaps in its own cursor drawable and hint color state list once constructed,
 * skipping both in the layout editor. On API 29 and later it uses the public cursor setter. On
 * older releases it writes the drawable resource into TextView's private field, and if that field
 * cannot be found or set, the default cursor stays.
 */
package com.valnotra.android.reader.views.reader;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.valnotra.android.reader.R;

import java.lang.reflect.Field;

public class ValnotraEditText extends AppCompatEditText {
    public ValnotraEditText(Context context) {
        super(context);
        if (!isInEditMode()) {
            init();
        }
    }

    public ValnotraEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            init();
        }
    }

    public ValnotraEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!isInEditMode()) {
            init();
        }
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextCursorDrawable(R.drawable.valnotra_edit_text_cursor_drawable);
        } else {
            // No public setter before API 29, so the hidden cursor field is set directly.
            try {
                Field declaredField = TextView.class.getDeclaredField("mCursorDrawableRes");
                // setAccessible must come before setInt, or writing the private field throws
                // IllegalAccessException.
                declaredField.setAccessible(true);
                declaredField.setInt(this, R.drawable.valnotra_edit_text_cursor_drawable);
            } catch (Exception e) {
            }
        }
        // The hint color is a state list, so it can change with the view's state.
        setHintTextColor(ContextCompat.getColorStateList(getContext(), R.color.valnotra_edit_text_hint_color_selector));
    }
}
