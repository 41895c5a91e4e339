package com.valnotra.reader.domain.repository.reader;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import o.FontFamily;
import o.FontFile;
import kotlinx.coroutines.flow.Flow;
import kotlin.Result;

/**
 * Every method except observeUserFontFamilies takes a Continuation, so callers must run inside a
 * coroutine.
 */
public interface FontRepository {
    Object addFontFile_gIAlu_s(String str, Continuation<? super Result<FontFile>> continuation);

    Object addSystemFontFamily(FontFamily fontFamily, Continuation<? super Unit> continuation);

    Object deleteFontFamily(String str, Continuation<? super Unit> continuation);

    Object getFontFamily(String str, Continuation<? super FontFamily> continuation);

    Object getSystemFontFamilies(Continuation<? super List<FontFamily>> continuation);

    /**
     * Returns a Flow instead of a one-shot result, so collectors can keep receiving user font
     * family lists.
     */
    Flow<List<FontFamily>> observeUserFontFamilies();
}
