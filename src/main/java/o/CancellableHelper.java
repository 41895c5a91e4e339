/*
 * Resolves text style settings: it merges platform span and paragraph specs into one platform
 * style, fills defaults into a StyleSet for a layout direction, and maps text direction codes that
 * depend on layout direction to fixed codes.
 */
package o;

public final class CancellableHelper {
   public static final ArrayLinkedVariables createPlatformStyle(PlatformSpanSpec spanStyle, PlatformParagraphSpec paragraphStyle) {
      // Returns null when both specs are null; otherwise the factory receives both specs, one of
      // which may be null.
      return createPlatformStyleInternal(spanStyle, paragraphStyle);
   }

   public static final StyleSet resolveDefaults(StyleSet style, LayoutDirectionKind direction) {
      // The span and paragraph parts receive their defaults, the paragraph ones depending on
      // direction, while the platform style is passed to the new StyleSet as it is.
      SpanStyleSpec spanStyle = PriorityGoalRow.withDefaults(style.spanStyle());
      ParagraphStyleSpec paragraphStyle = ParagraphStyles.withDefaults(style.paragraphStyle(), direction);
      ArrayLinkedVariables platformStyle = style.platformStyle();
      return new StyleSet(spanStyle, paragraphStyle, platformStyle);
   }

   // Maps the direction-dependent text direction codes to concrete ones for the given layout direction
   public static final int resolveTextDirection(LayoutDirectionKind direction, int textDirection) {
      // content becomes contentOrLtr or contentOrRtl, unspecified becomes ltr or rtl, and any
      // other code is returned unchanged. Example: Rtl with unspecified returns rtl.
      if(TextDirectionCode.areEqual(textDirection, TextDirectionCode.content())) {
         switch(direction) {
         case Ltr:
            return TextDirectionCode.contentOrLtr();
         case Rtl:
            return TextDirectionCode.contentOrRtl();
         default:
            // Reached for a direction other than Ltr or Rtl; a null direction instead makes the
            // switch throw NullPointerException.
            throw new UnmatchedBranchException();
         }
      } else {
         if(!TextDirectionCode.areEqual(textDirection, TextDirectionCode.unspecified())) {
            return textDirection;
         } else {
            switch(direction) {
            case Ltr:
               return TextDirectionCode.ltr();
            case Rtl:
               return TextDirectionCode.rtl();
            default:
               throw new UnmatchedBranchException();
            }
         }
      }
   }

   private static final ArrayLinkedVariables createPlatformStyleInternal(PlatformSpanSpec spanStyle, PlatformParagraphSpec paragraphStyle) {
      if(spanStyle == null && paragraphStyle == null) {
         return null;
      }

      return PlatformStyleFactory.create(spanStyle, paragraphStyle);
   }
}
