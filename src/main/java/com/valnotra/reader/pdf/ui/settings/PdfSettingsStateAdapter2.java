/*
 * Settings pager adapter for the PDF reader with two pages: position 0 holds the general settings
 * and position 1 the advanced settings.
 */
package com.valnotra.reader.pdf.ui.settings;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.valnotra.reader.pdf.ui.settings.advanced.PdfAdvancedFragment;
import com.valnotra.reader.pdf.ui.settings.general.PdfGeneralFragment;
import com.valnotra.reader.ui.common.settings.BaseSettingsStateAdapter2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PdfSettingsStateAdapter2 extends BaseSettingsStateAdapter2 {
    public PdfSettingsStateAdapter2(Resources resources, FragmentActivity fragmentActivity) {
        super(resources, fragmentActivity);
        // Each new adapter creates fresh page fragments keyed by position, and the raw Map cast
        // lets the integer keys go into the map returned by getFragments.
        Intrinsics.checkNotNullParameter(resources, "");
        Intrinsics.checkNotNullParameter(fragmentActivity, "");
        ((Map) getFragments()).put(0, new PdfGeneralFragment());
        ((Map) getFragments()).put(1, new PdfAdvancedFragment());
    }
}
