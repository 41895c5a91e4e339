/*
 * Defines the thirteen pages of the reflowable EPUB advanced settings and their tab titles. The
 * constructor registers one page fragment per integer key, from audio at 0 to dictionaries at 12,
 * and getPageTitle maps a position back to its key and then to a string resource. The key
 * constants name the same numbers used in both places.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.epub.reflowable.settings.advanced.audio.EpubReflowableAudioFragment;
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import o.BaseFragmentStateAdapter;

public final class EpubReflowableAdvancedStateAdapter2 extends BaseFragmentStateAdapter {
   /**
    * These values must stay equal to the literals used in the constructor and in getPageTitle;
    * changing one without the others gives a page the wrong title.
    */
   public static final int AUDIO_ITEM = 0;
   public static final int ANIMATION_ITEM = 1;
   public static final int TAP_ZONES_ITEM = 2;
   public static final int DIRECTION_ITEM = 3;
   public static final int TEXT_ALIGNMENT_ITEM = 4;
   public static final int FONT_STYLE_ITEM = 5;
   public static final int MARGINS_ITEM = 6;
   public static final int COLORS_ITEM = 7;
   public static final int COLUMNS_ITEM = 8;
   public static final int VOLUME_KEYS_ITEM = 9;
   public static final int PARAGRAPH_SPACING_ITEM = 10;
   public static final int HYPHENATION_ITEM = 11;
   public static final int DICTIONARIES_ITEM = 12;
   public static final EpubReflowableAdvancedStateAdapter2.Companion Companion = new EpubReflowableAdvancedStateAdapter2.Companion((DefaultConstructorMarker)null);

   @Override
   public final CharSequence getPageTitle(int position) {
      Resources resources = this.getResources();
      // The position is first turned into its stored key, and the key, not the position, selects
      // the title; for example, a stored key of 4 gives epub_settings_text_alignment.
      Integer key = (Integer)this.getFragments().keyAt(position);
      int titleRes;
      if (key != null && key == 0) {
         titleRes = R.string.settings_audio;
      } else if (key != null && key == 1) {
         titleRes = R.string.settings_animation;
      } else if (key != null && key == 2) {
         titleRes = R.string.settings_tap_zones;
      } else if (key == null || key != 3) {
         if (key != null && key == 4) {
            titleRes = R.string.epub_settings_text_alignment;
         } else if (key != null && key == 5) {
            titleRes = R.string.epub_settings_font_style;
         } else if (key != null && key == 6) {
            titleRes = R.string.epub_settings_margins;
         } else if (key != null && key == 7) {
            titleRes = R.string.epub_settings_colors;
         } else if (key != null && key == 8) {
            titleRes = R.string.settings_columns;
         } else if (key != null && key == 9) {
            titleRes = R.string.settings_volume_keys;
         } else if (key != null && key == 10) {
            titleRes = R.string.epub_settings_paragraph_spacing;
         } else if (key != null && key == 11) {
            titleRes = R.string.epub_settings_hyphenation;
         } else if (key != null && key == 12) {
            titleRes = R.string.settings_dictionaries;
         } else {
            // Reached by a null key or any key outside 0 to 12, both of which get the same
            // direction title as key 3.
            titleRes = R.string.settings_direction;
         }
      } else {
         titleRes = R.string.settings_direction;
      }

      String title = resources.getString(titleRes);
      // Throws a NullPointerException if the resource lookup returns null.
      Intrinsics.checkNotNullExpressionValue(title, "");
      return (CharSequence)title;
   }

   public EpubReflowableAdvancedStateAdapter2(Resources resources, FragmentActivity fragmentActivity) {
      super(resources, fragmentActivity);
      // All thirteen fragments are created eagerly when the adapter is built; every key put here
      // needs its own branch in getPageTitle, or its tab shows the direction title.
      this.getFragments().put(0, EpubReflowableAudioFragment.Companion.newInstance());
      this.getFragments().put(1, EpubReflowableAnimationFragment.Companion.newInstance());
      this.getFragments().put(2, EpubReflowableTapZonesFragment.Companion.newInstance());
      this.getFragments().put(3, EpubReflowableDirectionFragment.Companion.newInstance());
      this.getFragments().put(4, EpubReflowableTextAlignmentFragment.Companion.newInstance());
      this.getFragments().put(5, EpubReflowableFontStyleFragment.Companion.newInstance());
      this.getFragments().put(6, EpubReflowableMarginsFragment.Companion.newInstance());
      this.getFragments().put(7, EpubReflowableColorsFragment.Companion.newInstance());
      this.getFragments().put(8, EpubReflowableColumnsFragment.Companion.newInstance());
      this.getFragments().put(9, EpubReflowableVolumeKeysFragment.Companion.newInstance());
      this.getFragments().put(10, EpubReflowableParagraphSpacingFragment.Companion.newInstance());
      this.getFragments().put(11, EpubReflowableHyphenationFragment.Companion.newInstance());
      this.getFragments().put(12, DictionariesFragment.Companion.newInstance());
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
