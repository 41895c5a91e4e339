/*
 * Mutable set of text style attributes in which every field starts unset, so inheritFrom can fill
 * it from a parent style without overwriting values set locally; flags folds bold and italic into
 * typeface bits.
 */
package o;

import android.text.Layout;

final class ParagraphStyleBuilder {
   boolean hasColor;
   Layout.Alignment multiRowAlignment;
   String label;
   MarkStyle mark;
   Layout.Alignment alignment;
   boolean hasBackgroundColor;
   String fontFamily;
   String tag;
   int backgroundColor;
   int color;
   String id;
   float size;
   /**
    * Int fields use -1 to mean unset, shear uses Float.MAX_VALUE, and object fields use null. The
    * two colors rely on their has flags instead, because any int, including 0, is a valid color.
    */
   int lineThrough = -1;
   int underline = -1;
   int bold = -1;
   int italic = -1;
   int sizeUnit = -1;
   int position = -1;
   int combine = -1;
   int kind = -1;
   float shear = Float.MAX_VALUE;

   public ParagraphStyleBuilder() {
   }

   // Typeface-style flags: 1 for bold, 2 for italic; -1 when neither is set.
   public int flags() {
      // A field that is set to false still counts as set: bold 0 with italic -1 returns 0, not -1,
      // and bold 1 with italic 1 returns 3.
      return this.bold == -1 && this.italic == -1?-1:(this.bold == 1?1:0) | (this.italic == 1?2:0);
   }

   // Takes every value that is still unset here from the given style.
   final ParagraphStyleBuilder inheritFrom(ParagraphStyleBuilder parent) {
      // A null parent leaves this builder unchanged; in both cases the same builder is returned,
      // so calls can be chained.
      if(parent != null) {
         // The color is taken only when the parent has one, so an unset parent neither clears nor
         // sets the flag.
         if(!this.hasColor && parent.hasColor) {
            this.color = parent.color;
            this.hasColor = true;
         }

         if(this.bold == -1) {
            this.bold = parent.bold;
         }

         if(this.italic == -1) {
            this.italic = parent.italic;
         }

         if(this.fontFamily == null) {
            String fontFamily = parent.fontFamily;
            if(fontFamily != null) {
               this.fontFamily = fontFamily;
            }
         }

         if(this.lineThrough == -1) {
            this.lineThrough = parent.lineThrough;
         }

         if(this.underline == -1) {
            this.underline = parent.underline;
         }

         if(this.combine == -1) {
            this.combine = parent.combine;
         }

         if(this.alignment == null) {
            Layout.Alignment alignment = parent.alignment;
            if(alignment != null) {
               this.alignment = alignment;
            }
         }

         if(this.multiRowAlignment == null) {
            Layout.Alignment alignment = parent.multiRowAlignment;
            if(alignment != null) {
               this.multiRowAlignment = alignment;
            }
         }

         if(this.kind == -1) {
            this.kind = parent.kind;
         }

         // Size has no unset marker of its own, so it is copied together with its unit whenever
         // the unit is unset.
         if(this.sizeUnit == -1) {
            this.sizeUnit = parent.sizeUnit;
            this.size = parent.size;
         }

         if(this.mark == null) {
            this.mark = parent.mark;
         }

         if(this.shear == Float.MAX_VALUE) {
            this.shear = parent.shear;
         }

         if(this.label == null) {
            this.label = parent.label;
         }

         if(this.tag == null) {
            this.tag = parent.tag;
         }

         if(!this.hasBackgroundColor && parent.hasBackgroundColor) {
            this.backgroundColor = parent.backgroundColor;
            this.hasBackgroundColor = true;
         }

         if(this.position == -1) {
            int position = parent.position;
            if(position != -1) {
               this.position = position;
            }
         }
      }

      return this;
   }
}
