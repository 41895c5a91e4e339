/*
 * Compound LinearLayout that shows a title and a number in two GothamFontTextView children found
 * by id after inflation. Title text, colors and pixel sizes come from styled attributes read in
 * init, which is skipped in edit mode and by the one-argument constructor. bindView applies them
 * in onFinishInflate, after which setTexts changes only the number.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class TwoLinesTextView extends LinearLayout {
    protected GothamFontTextView number;
    protected GothamFontTextView title;

    private String titleName;
    private int numberColor;
    private int titleColor;
    float numberSize;
    float titleSize;

    public TwoLinesTextView(Context context) {
        super(context);
    }

    public TwoLinesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    public TwoLinesTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    private void init(AttributeSet attrs) {
        TypedArray a =
                ValnotraUtils.getActivity(getContext())
                        .obtainStyledAttributes(attrs, R.styleable.TwoLinesTextViewTitle);
        titleName = a.getString(4);
        // An unset color falls back to -1, which is opaque white as an ARGB int, and an unset size
        // to -1; recycle must come after the last read.
        titleColor = a.getColor(2, -1);
        numberColor = a.getColor(0, -1);
        titleSize = a.getDimensionPixelSize(3, -1);
        numberSize = a.getDimensionPixelSize(1, -1);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain both ids as GothamFontTextView or the cast fails, and setTexts
        // before this point would meet a null number.
        number = (GothamFontTextView) findViewById(R.id.two_lines_number);
        title = (GothamFontTextView) findViewById(R.id.two_lines_title);
        bindView();
    }

    public void setTexts(int newNumber) {
        number.setText(String.valueOf(newNumber));
    }

    void bindView() {
        title.setText(titleName);
        number.setTextColor(numberColor);
        title.setTextColor(titleColor);
        // Only positive sizes are applied, so -1 or 0 keeps the layout's size; a value of 48 is
        // set as 48 raw pixels on any density.
        if (numberSize > 0) {
            number.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberSize);
        }
        if (titleSize > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
    }
}
