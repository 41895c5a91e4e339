/*
 * A tappable row that shows the selected font family's name in that family's typeface and, when
 * clicked, opens a single-choice dialog listing every FONTS entry drawn in its own face. The
 * constructor loads one Typeface per family into fontOptions in FONTS order, so
 * selectedFontOptionPosition indexes both lists. Fonts are named outside this class by variant
 * names of the form "file!!!/path", built by getVariantName, with variants 0 to 3 matching the
 * four file columns of each row. Label updates happen only once textView is non-null; init
 * re-applies the current choice to it.
 */
package com.valnotra.android.reader.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.book.customcontrol.CustomButtonTouchListener;

import java.util.ArrayList;
import java.util.List;

import o.scheduleShow;

public class FontPicker extends LinearLayout implements View.OnClickListener {
    protected TextView textView;
    /**
     * Index into FONTS and fontOptions; 0 is the first row.
     */
    private int selectedFontOptionPosition;

    /** List of fonts. First element is a display name, tail elements are font file paths in assets */
    public static final String[][] FONTS = {
            { "Default Font", "fonts/PTF55F.ttf", "fonts/PTF75F.ttf", "fonts/PTF56F.ttf", "fonts/PTF76F.ttf", },
            { "Audrey", "fonts/Audrey-Normal.otf", "fonts/Audrey-Bold.otf", "fonts/Audrey-NormalOblique.otf", "fonts/Audrey-BoldOblique.otf" },
            { "Bookerly", "fonts/Bookerly-Regular.ttf", "fonts/Bookerly-Bold.ttf", "fonts/Bookerly-RegularItalic.ttf", "fonts/Bookerly-BoldItalic.ttf" },
            { "OpenDyslexic", "fonts/OpenDyslexic-Regular.otf", "fonts/OpenDyslexic-Bold.otf", "fonts/OpenDyslexic-Italic.otf", "fonts/OpenDyslexic-BoldItalic.otf" },
            { "Open Sans", "fonts/OpenSans-Regular.ttf", "fonts/OpenSans-Bold.ttf", "fonts/OpenSans-Italic.ttf", "fonts/OpenSans-BoldItalic.ttf" },
            { "PT Sans", "fonts/PT_Sans-Web-Regular.ttf", "fonts/PT_Sans-Web-Bold.ttf", "fonts/PT_Sans-Web-Italic.ttf", "fonts/PT_Sans-Web-BoldItalic.ttf" },
            { "Source San Pro", "fonts/SourceSansPro-Regular.otf", "fonts/SourceSansPro-Semibold.otf", "fonts/SourceSansPro-It.otf", "fonts/SourceSansPro-SemiboldIt.otf" },
            { "Volkhov", "fonts/Volkhov-Regular.ttf", "fonts/Volkhov-Bold.ttf", "fonts/Volkhov-Italic.ttf", "fonts/Volkhov-BoldItalic.ttf" },
            { "Liberation Mono", "fonts/LiberationMono-Regular.ttf", "fonts/LiberationMono-Bold.ttf", "fonts/LiberationMono-Italic.ttf", "fonts/LiberationMono-BoldItalic.ttf" },
            { "Lora", "fonts/Lora-Regular.ttf", "fonts/Lora-Bold.ttf", "fonts/Lora-Italic.ttf", "fonts/Lora-BoldItalic.ttf" },
            { "Noticia Text", "fonts/NoticiaText-Regular.ttf", "fonts/NoticiaText-Bold.ttf", "fonts/NoticiaText-Italic.ttf", "fonts/NoticiaText-BoldItalic.ttf" },
            { "Noto Serif", "fonts/NotoSerif-Regular.ttf", "fonts/NotoSerif-Bold.ttf", "fonts/NotoSerif-Italic.ttf", "fonts/NotoSerif-BoldItalic.ttf" },
    };

    private List<FontOption> fontOptions;

    public FontPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedFontOptionPosition = 0;

        this.setOnClickListener(this);
        // Touch feedback comes from a shared listener instance, while clicks open the dialog.
        this.setOnTouchListener(CustomButtonTouchListener.getInstance());

        fontOptions = new ArrayList<>();
        for (String[] font : FONTS) {
            // Only the first file column is used for the preview. It is passed with the context to
            // scheduleShow.wN_, and the result is kept as the option's Typeface.
            fontOptions.add(new FontOption(font[0], scheduleShow.wN_(getContext(), font[1])));
        }
    }

    /** @param fontFile variant name. Example: PTF55F!!!/fonts/PTF55F.ttf */
    public void setSelectedFont(String fontFile) {
        // Linear search over all 12 families times 4 variants; an unmatched name leaves the
        // selection unchanged. For example, "Lora-Bold!!!/fonts/Lora-Bold.ttf" matches row 9,
        // column 1, and selects Lora.
        for (int i = 0; i < FONTS.length; i++) {
            String[] font = FONTS[i];
            // The bound of 4 relies on every row holding exactly four paths after the display
            // name, as all rows here do.
            for (int j = 0; j < 4; j++) {
                if (getVariantName(font, j).equals(fontFile)) {
                    selectFontOption(i);
                    return;
                }
            }
        }
    }

    /**
     * Returns the column (0 to 3) of the first family containing the name, so
     * "Lora-Bold!!!/fonts/Lora-Bold.ttf" gives 1. Unknown names also give 0, the same as a real
     * regular variant.
     */
    public int getVariantIndex(String fontFile) {
        for (String[] font : FONTS) {
            for (int j = 0; j < 4; j++) {
                if (getVariantName(font, j).equals(fontFile)) {
                    return j;
                }
            }
        }

        return 0;
    }

    /**
     * The variant must be 0 to 3, because each row has five elements and variant+1 indexes it.
     */
    public String getSelectedFont(int variant) {
        return getVariantName(FONTS[selectedFontOptionPosition], variant);
    }

    /**
     * Re-applies the stored position so a textView set after construction shows the current name
     * and face.
     */
    protected void init() {
        selectFontOption(selectedFontOptionPosition);
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        DialogInterface.OnClickListener onLayoutClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int itemPosition) {
                // The dialog position equals the FONTS index because the adapter wraps
                // fontOptions, which is built in FONTS order.
                selectFontOption(itemPosition);
                // A tap commits the choice and closes the dialog at once; Cancel closes it without
                // changing the selection.
                dialog.cancel();
            }
        };

        builder.setSingleChoiceItems(new FontOptionListAdapter(fontOptions), selectedFontOptionPosition, onLayoutClick);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // No confirm button is shown; choosing an item is the confirmation.
        builder.setPositiveButton(null, null);
        builder.show();
    }

    private void selectFontOption(int itemPosition) {
        selectedFontOptionPosition = itemPosition;

        FontOption option = fontOptions.get(itemPosition);
        if (textView != null) {
            textView.setText(option.getName());
            textView.setTypeface(option.getTypeface());
        }
    }

    private String getVariantName(String[] font, int variant) {
        String filePath = font[variant + 1];
        // Takes the file name between the last "/" and the last ".", so "fonts/PTF55F.ttf" gives
        // "PTF55F" and the result is "PTF55F!!!/fonts/PTF55F.ttf".
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));

        return fileName + "!!!/" + filePath;
    }

    class FontOption {
        private String name;
        private Typeface typeface;

        FontOption(String name, Typeface typeface) {
            this.name = name;
            this.typeface = typeface;
        }

        String getName() {
            return this.name;
        }

        Typeface getTypeface() {
            return this.typeface;
        }
    }

    static class FontOptionListAdapter extends BaseAdapter {
        private List<FontOption> fontOptions;

        FontOptionListAdapter(List<FontOption> fontOptions) {
            this.fontOptions = fontOptions;
        }

        @Override
        public int getCount() {
            return this.fontOptions.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the FontOption.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Uses the platform single-choice row so the dialog can draw check marks. Recycled
                // rows skip inflation and are only refilled.
                convertView = inflater.inflate(android.R.layout.select_dialog_singlechoice, parent, false);
            }

            // text1 in that platform layout is the checkable text row.
            CheckedTextView view = (CheckedTextView) convertView.findViewById(android.R.id.text1);

            FontOption option = this.fontOptions.get(position);
            view.setTypeface(option.getTypeface());
            view.setText(option.getName());

            return convertView;
        }
    }
}
