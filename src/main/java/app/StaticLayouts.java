/*
 * Builds android.text.StaticLayout instances through StaticLayout.Builder with a small set of
 * defaults. LayoutBuilder captures the text, paint and width and lays out the whole text, from
 * index 0 to its length. Callers can change line spacing and padding through its public fields
 * before calling build.
 */
package app;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class StaticLayouts {
   public static final class LayoutBuilder {
      public float spacingAdd;
      private TextUtils.TruncateAt ellipsize;
      private final CharSequence text;
      private final int start;
      private final int end;
      private final TextPaint paint;
      private final int width;
      private Layout.Alignment alignment;
      public float spacingMult;
      public boolean includePad;
      private int ellipsizedWidth;
      private int maxLines;

      private LayoutBuilder(CharSequence text, int end, TextPaint paint, int width) {
         ParamChecks.checkParam(text, "");
         ParamChecks.checkParam(paint, "");
         this.text = text;
         this.start = 0;
         this.end = end;
         this.paint = paint;
         this.width = width;
         this.alignment = Layout.Alignment.ALIGN_NORMAL;
         // A multiplier of 1.0 with spacingAdd left at 0 keeps the font's own line height, since
         // each line gets height * spacingMult + spacingAdd.
         this.spacingMult = 1.0F;
         this.includePad = true;
         // Ellipsizing stays off while ellipsize is null, and a maxLines of Integer.MAX_VALUE puts
         // no cap on the number of lines.
         this.ellipsizedWidth = width;
         this.maxLines = Integer.MAX_VALUE;
      }

      public LayoutBuilder(CharSequence text, TextPaint paint, int width) {
         // end is text.length(), so a 12-character text is laid out over indices 0 to 12.
         this(text, text.length(), paint, width);
         ParamChecks.checkParam(text, "");
         ParamChecks.checkParam(paint, "");
      }

      public final StaticLayout build() {
         // StaticLayout.Builder needs API 23 or later.
         StaticLayout layout = StaticLayout.Builder.obtain(this.text, this.start, this.end, this.paint, this.width)
               .setAlignment(this.alignment).setLineSpacing(this.spacingAdd, this.spacingMult).setIncludePad(this.includePad)
               .setEllipsize(this.ellipsize).setEllipsizedWidth(this.ellipsizedWidth).setMaxLines(this.maxLines)
               .build();
         ParamChecks.checkPresent(layout);
         return layout;
      }
   }
}
