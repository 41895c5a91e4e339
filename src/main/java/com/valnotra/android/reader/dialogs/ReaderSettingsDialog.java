/*
 * Shows a reader settings panel that loads its controls from the shared Global.setting values and
 * keeps the user's choices in fields until apply is pressed. updateLayout hides controls that do
 * not fit the host MainReaderActivity's format, the Android version or a phone screen. The view
 * fields must be bound to the layout before updateLayout and the init methods run, because those
 * methods dereference them directly. Font style, color scheme, text alignment and view mode each
 * use the same pattern: a list of views in which the position is the stored index and the chosen
 * view gets a highlight background. clickedApplyButton gathers the choices into a SkySetting, and
 * for fixed-layout EPUB and PDF hosts it forwards one value to the activity's applyReaderSettings.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.EpubFixedLayoutReaderActivity;
import com.valnotra.android.reader.activities.MainReaderActivity;
import com.valnotra.android.reader.activities.PdfReaderActivity;
import com.valnotra.android.reader.book.epub.SkySetting;
import com.valnotra.android.reader.book.main.Global;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.ColorPicker;
import com.valnotra.android.reader.views.FontPicker;

import java.util.ArrayList;
import java.util.List;

public class ReaderSettingsDialog extends DialogFragment {
    /**
     * Ordered normal, bold, italic, bold-italic, and the position is the variant index given to
     * fontPicker.getSelectedFont.
     */
    List<View> fontStyles;
    List<View> colorSchemes;
    List<View> viewModes;
    List<View> textAligns;
    int fontVariantIndex;
    /**
     * Null means custom colors taken from the two pickers. Otherwise it indexes colorSchemes and
     * both color lists, which are parallel.
     */
    Integer colorSchemeIndex;
    List<Integer> colorSchemeTextColors;
    List<Integer> colorSchemeBackgroundColors;
    int textAlignIndex;
    /**
     * Always the seek bar progress plus 8.
     */
    int fontSize;
    int viewModeIndex;
    View mainContainer;
    View sectionGeneralHeader;
    View sectionGeneralContent;
    View paginationWrapper;
    View pageModeWrapper;
    View pageAnimationWrapper;
    View volumeKeysWrapper;
    View colorsWrapper;
    View viewModeWrapper;
    View lineSpacingWrapper;
    View marginWrapper;
    View sectionAdvancedHeader;
    View sectionAdvancedContent;
    View autoTurnPagesWrapper;
    RadioButton paginationGlobal;
    RadioButton paginationPercentage;
    RadioButton doublePage;
    RadioButton singlePage;
    RadioButton pageAnimationNone;
    RadioButton pageAnimationSlide;
    RadioButton pageAnimationCurl;
    Spinner lineSpacing;
    Spinner horizontalMargin;
    Spinner verticalMargin;
    FontPicker fontPicker;
    SeekBar fontSizeSeekBar;
    ColorPicker textColorPicker;
    ColorPicker backgroundColorPicker;
    CheckBox autoTurnPages;
    CheckBox volumeKeys;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog's content is set, and DialogFragment
        // sets that content after this method returns.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before onCreateDialog, so it has to be done
        // here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ReaderSettingsDialogStyle);
    }

    /**
     * Hides sections by host format. For a PDF the general section and the auto-turn option go,
     * and page mode stays. For a fixed-layout EPUB page mode goes and auto-turn stays. This
     * matches the single value that clickedApplyButton forwards for each format.
     */
    void updateLayout() {
        MainReaderActivity activity = (MainReaderActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (!activity.isReflowableEpub()) {
            sectionGeneralHeader.setVisibility(View.GONE);
            sectionGeneralContent.setVisibility(View.GONE);
            sectionAdvancedHeader.setVisibility(View.GONE);
            paginationWrapper.setVisibility(View.GONE);
            pageAnimationWrapper.setVisibility(View.GONE);
            lineSpacingWrapper.setVisibility(View.GONE);
            marginWrapper.setVisibility(View.GONE);
            volumeKeysWrapper.setVisibility(View.GONE);
            colorsWrapper.setVisibility(View.GONE);
            viewModeWrapper.setVisibility(View.GONE);
        }

        // The view mode picker is hidden below API 23 for every format, including reflowable EPUB.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            viewModeWrapper.setVisibility(View.GONE);
        }

        if (activity.isFixedEpub()) {
            pageModeWrapper.setVisibility(View.GONE);
        }

        if (activity.isPDF()) {
            autoTurnPagesWrapper.setVisibility(View.GONE);
        }

        // On phones the container is stretched to full width. On tablets the layout's own width is
        // kept.
        if (!ValnotraUtils.isTablet(activity)) {
            ViewGroup.LayoutParams layoutParams = mainContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mainContainer.setLayoutParams(layoutParams);
        }
    }

    void initFontPicker() {
        fontPicker.setSelectedFont(Global.setting.fontName);
    }

    void initFontStyle() {
        if (getView() == null) {
            return;
        }

        fontStyles = new ArrayList<>();
        fontStyles.add(getView().findViewById(R.id.reader_settings_font_style_normal));
        fontStyles.add(getView().findViewById(R.id.reader_settings_font_style_bold));
        fontStyles.add(getView().findViewById(R.id.reader_settings_font_style_italic));
        fontStyles.add(getView().findViewById(R.id.reader_settings_font_style_bold_italic));

        // The variant index must be 0 to 3, because it indexes the four style views.
        fontVariantIndex = fontPicker.getVariantIndex(Global.setting.fontName);
        fontStyles.get(fontVariantIndex).setBackgroundResource(R.drawable.reader_settings_selected);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the clicked view and clears the background of every other view, where
                // resource 0 removes it, so only one style is marked at a time.
                int count = fontStyles.size();
                for (int i = 0; i < count; i++) {
                    View item = fontStyles.get(i);
                    if (item == v) {
                        item.setBackgroundResource(R.drawable.reader_settings_selected);
                        fontVariantIndex = i;
                    } else {
                        item.setBackgroundResource(0);
                    }
                }
            }
        };
        for (View temp : fontStyles) {
            temp.setOnClickListener(listener);
        }
    }

    void initColors() {
        if (getView() == null) {
            return;
        }

        // A null stored color leaves that picker at whatever it already shows.
        if (Global.setting.textColor != null) {
            textColorPicker.setSelectedColor(Global.setting.textColor);
        }
        if (Global.setting.backgroundColor != null) {
            backgroundColorPicker.setSelectedColor(Global.setting.backgroundColor);
        }

        colorSchemes = new ArrayList<>();
        colorSchemes.add(getView().findViewById(R.id.reader_settings_color_scheme_white));
        colorSchemes.add(getView().findViewById(R.id.reader_settings_color_scheme_sepia));
        colorSchemes.add(getView().findViewById(R.id.reader_settings_color_scheme_black));

        // Indexes match colorSchemes, so scheme 0 gives black text on white and scheme 2 gives
        // light gray text on its dark background.
        colorSchemeTextColors = new ArrayList<>();
        colorSchemeTextColors.add(Color.BLACK);
        colorSchemeTextColors.add(Color.BLACK);
        colorSchemeTextColors.add(Color.LTGRAY);

        colorSchemeBackgroundColors = new ArrayList<>();
        colorSchemeBackgroundColors.add(Color.WHITE);
        colorSchemeBackgroundColors.add(0xFFE6E1DA);
        colorSchemeBackgroundColors.add(0xFF18191A);

        // Must run after the three lists are filled, because changeColorScheme indexes them.
        changeColorScheme(Global.setting.theme);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = colorSchemes.size();
                for (int i = 0; i < count; i++) {
                    View item = colorSchemes.get(i);
                    if (item == v) {
                        changeColorScheme(i);
                        break;
                    }
                }
            }
        };
        for (View temp : colorSchemes) {
            temp.setOnClickListener(listener);
        }

        ColorPicker.OnColorSelectedListener colorSelectedListener = new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                // Picking any color by hand drops the preset: the index becomes null, every scheme
                // highlight is cleared and the pickers keep the chosen colors.
                changeColorScheme(null);
            }
        };

        textColorPicker.setOnColorSelectedListener(colorSelectedListener);
        backgroundColorPicker.setOnColorSelectedListener(colorSelectedListener);
    }

    void initTextAlign() {
        if (getView() == null) {
            return;
        }

        textAligns = new ArrayList<>();
        textAligns.add(getView().findViewById(R.id.reader_settings_text_align_default));
        textAligns.add(getView().findViewById(R.id.reader_settings_text_align_left));
        textAligns.add(getView().findViewById(R.id.reader_settings_text_align_center));
        textAligns.add(getView().findViewById(R.id.reader_settings_text_align_right));
        textAligns.add(getView().findViewById(R.id.reader_settings_text_align_justify));

        // Stored as an index 0 to 4 in the order default, left, center, right, justify.
        textAlignIndex = Global.setting.textAlign;
        textAligns.get(textAlignIndex).setBackgroundResource(R.drawable.reader_settings_selected);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = textAligns.size();
                for (int i = 0; i < count; i++) {
                    View item = textAligns.get(i);
                    if (item == v) {
                        item.setBackgroundResource(R.drawable.reader_settings_selected);
                        textAlignIndex = i;
                    } else {
                        item.setBackgroundResource(0);
                    }
                }
            }
        };
        for (View temp : textAligns) {
            temp.setOnClickListener(listener);
        }
    }

    void initFontSize() {
        fontSize = Global.setting.fontSize;
        // With max 32 and an offset of 8 the size ranges from 8 to 40. For example, a size of 16
        // gives progress 8.
        fontSizeSeekBar.setMax(32);
        fontSizeSeekBar.setProgress(fontSize - 8);
        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for programmatic changes from the smaller and bigger buttons, so
                // fontSize follows them as well.
                fontSize = seekBar.getProgress() + 8;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    void initPagination() {
        // Only the value 1 selects global pagination, and any other value checks percentage.
        boolean isGlobal = Global.setting.globalPagination == 1;
        paginationGlobal.setChecked(isGlobal);
        paginationPercentage.setChecked(!isGlobal);
    }

    void initAutoTurnPages() {
        autoTurnPages.setChecked(Global.setting.turnPageAutomatically == 1);
    }

    void initPageMode() {
        boolean isDouble = Global.setting.doublePaged == 1;
        doublePage.setChecked(isDouble);
        singlePage.setChecked(!isDouble);
    }

    void initPageAnimation() {
        // 0 is none, 1 is slide and 2 is curl. Any other value leaves all three unchecked.
        int pageAnimation = Global.setting.pageAnimation;
        pageAnimationNone.setChecked(pageAnimation == 0);
        pageAnimationSlide.setChecked(pageAnimation == 1);
        pageAnimationCurl.setChecked(pageAnimation == 2);
    }

    void initViewMode() {
        if (getView() == null) {
            return;
        }

        viewModes = new ArrayList<>();
        viewModes.add(getView().findViewById(R.id.reader_settings_view_mode_swipe));
        viewModes.add(getView().findViewById(R.id.reader_settings_view_mode_scroll));

        // 0 is swipe and 1 is scroll.
        viewModeIndex = Global.setting.viewMode;
        viewModes.get(viewModeIndex).setBackgroundResource(R.drawable.reader_settings_selected);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = viewModes.size();
                for (int i = 0; i < count; i++) {
                    View item = viewModes.get(i);
                    if (item == v) {
                        item.setBackgroundResource(R.drawable.reader_settings_selected);
                        viewModeIndex = i;
                    } else {
                        item.setBackgroundResource(0);
                    }
                }
            }
        };
        for (View temp : viewModes) {
            temp.setOnClickListener(listener);
        }
    }

    void initLineSpacing() {
        if (getActivity() == null) {
            return;
        }

        List<String> data = new ArrayList<>();
        data.add("1.0");
        data.add("1.2");
        data.add("1.5");
        data.add("2.0");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.reader_settings_spinner_item, data);
        dataAdapter.setDropDownViewResource(R.layout.reader_settings_spinner_dropdown_item);
        lineSpacing.setAdapter(dataAdapter);

        int size = data.size();
        for (int i = 0; i < size; i++) {
            String item = data.get(i);
            // Line spacing is stored in hundredths, so "1.2" matches 120. Math.round absorbs float
            // error, since 1.2f times 100 is not exactly 120. With no match the spinner keeps its
            // first item.
            if (Math.round(Float.parseFloat(item) * 100) == Global.setting.lineSpacing) {
                lineSpacing.setSelection(i);
                break;
            }
        }
    }

    void initMargin() {
        if (getActivity() == null) {
            return;
        }

        // Labels are the stored integers themselves, listed from 4 down to 0. A value with no
        // match leaves the first item selected.
        List<String> horizontalData = new ArrayList<>();
        horizontalData.add("4");
        horizontalData.add("3");
        horizontalData.add("2");
        horizontalData.add("1");
        horizontalData.add("0");

        ArrayAdapter<String> horizontalDAdapter = new ArrayAdapter<>(getActivity(), R.layout.reader_settings_spinner_item, horizontalData);
        horizontalDAdapter.setDropDownViewResource(R.layout.reader_settings_spinner_dropdown_item);
        horizontalMargin.setAdapter(horizontalDAdapter);

        int horizontalDataSize = horizontalData.size();
        for (int i = 0; i < horizontalDataSize; i++) {
            String item = horizontalData.get(i);
            if ((Integer.parseInt(item)) == Global.setting.horizontalMargin) {
                horizontalMargin.setSelection(i);
                break;
            }
        }

        // The vertical margin also allows -1 and -2.
        List<String> verticalData = new ArrayList<>();
        verticalData.add("4");
        verticalData.add("3");
        verticalData.add("2");
        verticalData.add("1");
        verticalData.add("0");
        verticalData.add("-1");
        verticalData.add("-2");

        ArrayAdapter<String> verticalDAdapter = new ArrayAdapter<>(getActivity(), R.layout.reader_settings_spinner_item, verticalData);
        verticalDAdapter.setDropDownViewResource(R.layout.reader_settings_spinner_dropdown_item);
        verticalMargin.setAdapter(verticalDAdapter);

        int verticalDataSize = verticalData.size();
        for (int i = 0; i < verticalDataSize; i++) {
            String item = verticalData.get(i);
            if ((Integer.parseInt(item)) == Global.setting.verticalMargin) {
                verticalMargin.setSelection(i);
                break;
            }
        }
    }

    void initVolumeKeys() {
        volumeKeys.setChecked(Global.setting.volumeKeys == 1);
    }

    void clickedSectionGeneralHeader() {
        // Any state other than GONE, INVISIBLE included, counts as open and is collapsed.
        if (sectionGeneralContent.getVisibility() != View.GONE) {
            sectionGeneralContent.setVisibility(View.GONE);
        } else {
            sectionGeneralContent.setVisibility(View.VISIBLE);
        }
    }

    void clickedSectionAdvancedHeader() {
        if (sectionAdvancedContent.getVisibility() != View.GONE) {
            sectionAdvancedContent.setVisibility(View.GONE);
        } else {
            sectionAdvancedContent.setVisibility(View.VISIBLE);
        }
    }

    void clickedFontSizeSmaller() {
        // SeekBar clamps progress to 0 to max, so these buttons keep the size between 8 and 40 and
        // trigger the change listener that updates fontSize.
        fontSizeSeekBar.setProgress(fontSizeSeekBar.getProgress() - 1);
    }

    void clickedFontSizeBigger() {
        fontSizeSeekBar.setProgress(fontSizeSeekBar.getProgress() + 1);
    }

    void clickedOutside() {
        // The choices live only in this fragment's fields, so closing without apply leaves the
        // settings as they were.
        dismiss();
    }

    void clickedBackButton() {
        dismiss();
    }

    void clickedCancelButton() {
        dismiss();
    }

    void clickedApplyButton() {
        // dismiss() removes the fragment through a transaction that runs later, so getActivity()
        // can still return the host here.
        dismiss();

        MainReaderActivity activity = (MainReaderActivity) getActivity();
        if (activity == null) {
            return;
        }

        SkySetting result = new SkySetting();
        // Pagination, page mode and auto page turning are collected for every format.
        result.globalPagination = paginationGlobal.isChecked() ? 1 : 0;
        result.doublePaged = doublePage.isChecked() ? 1 : 0;
        result.turnPageAutomatically = autoTurnPages.isChecked() ? 1 : 0;

        if (activity.isReflowableEpub()) {
            // fontVariantIndex picks the bold, italic or other variant of the font selected in the
            // picker.
            result.fontName = fontPicker.getSelectedFont(fontVariantIndex);
            result.fontSize = fontSize;
            result.theme = colorSchemeIndex;
            result.textAlign = textAlignIndex;
            result.viewMode = viewModeIndex;
            result.turnPageAutomatically = autoTurnPages.isChecked() ? 1 : 0;
            result.volumeKeys = volumeKeys.isChecked() ? 1 : 0;
            // Explicit colors are only stored when no preset scheme is selected.
            if (colorSchemeIndex == null) {
                result.textColor = textColorPicker.getSelectedColor();
                result.backgroundColor = backgroundColorPicker.getSelectedColor();
            }

            // Slide is the default, so it is used unless none or curl is checked.
            result.pageAnimation = 1;
            if (pageAnimationNone.isChecked()) {
                result.pageAnimation = 0;
            } else if (pageAnimationCurl.isChecked()) {
                result.pageAnimation = 2;
            }

            // The reverse of initLineSpacing: "1.5" becomes 150, and the margins are stored as the
            // integer of the selected label.
            result.lineSpacing = Math.round(Float.parseFloat((String) lineSpacing.getSelectedItem()) * 100);
            result.horizontalMargin = Integer.parseInt((String) horizontalMargin.getSelectedItem());
            result.verticalMargin = Integer.parseInt((String) verticalMargin.getSelectedItem());
            return;
        }

        // A fixed-layout EPUB receives only the auto-turn flag. Every other host that is not a
        // reflowable EPUB is cast to PdfReaderActivity and receives only the double-page flag.
        if (activity.isFixedEpub()) {
            EpubFixedLayoutReaderActivity fixedLayoutReaderActivity = (EpubFixedLayoutReaderActivity) activity;
            fixedLayoutReaderActivity.applyReaderSettings(result.turnPageAutomatically);
        } else {
            PdfReaderActivity pdfReaderActivity = (PdfReaderActivity) activity;
            pdfReaderActivity.applyReaderSettings(result.doublePaged);
        }
    }

    /**
     * Clears every scheme highlight first. A non-null index then marks that scheme and loads its
     * preset colors into both pickers, while null leaves the pickers unchanged. initColors must
     * have built the lists before this is called.
     */
    void changeColorScheme(Integer index) {
        colorSchemeIndex = index;

        for (View temp : colorSchemes) {
            temp.setBackgroundResource(0);
        }
        if (colorSchemeIndex != null) {
            colorSchemes.get(colorSchemeIndex).setBackgroundResource(R.drawable.reader_settings_selected);
            textColorPicker.setSelectedColor(colorSchemeTextColors.get(colorSchemeIndex));
            backgroundColorPicker.setSelectedColor(colorSchemeBackgroundColors.get(colorSchemeIndex));
        }
    }
}
