package com.valnotra.reader.epub.reflowable.settings.general.font;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookFontExtension;
import com.valnotra.common.utils.SingleEvent;

import java.util.List;

import o.EventStream;
import o.FontFamily;
import o.FontOperation;
import o.StateStream;

/**
 * Contract for the font settings screen. The system and user font lists are state streams, a
 * selection arrives as a one-off event, and each action returns a FontOperation.
 */
public interface CustomFontsViewModel {
    StateStream<List<FontFamily>> getSystemFontFamilies();

    StateStream<List<FontFamily>> getUserFontFamilies();

    EventStream<FontFamily> getFontSelected();

    LiveData<SingleEvent<Object>> getErrorMessage();

    FontOperation selectFont(String fontName);

    FontOperation deleteFontFamily(String fontName);

    FontOperation importFontFile(Context context, String fileName, String fontName, BookFontExtension fontExtension);
}
