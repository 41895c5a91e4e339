/*
 * Link annotations for annotated text. The private no-argument constructor leaves the public byte
 * constructor as the way in, and both nested subclasses call it with 0. Clickable names a link by
 * a tag and Url by its address; each also keeps a listener and styles, and their constructors set
 * styles to null. equals compares the key string, the listener and the styles, and hashCode folds
 * in those same three fields.
 */
package app;

public abstract class TextLink implements AnnotatedText.Item {
   private TextLink() {
   }

   public TextLink(byte ignored) {
      this();
   }

   /**
    * Returns null for both subclasses as they are constructed here.
    */
   public abstract LinkStyles getStyles();

   /**
    * A link that carries a tag instead of an address. hashCode counts a null listener as 0.
    */
   public static final class Clickable extends TextLink {
      final String tag;
      final LinkListener listener;
      private final LinkStyles styles;

      public Clickable(String tag, LinkListener listener) {
         super((byte)0);
         this.tag = tag;
         this.listener = listener;
         this.styles = null;
      }

      @Override
      public final LinkStyles getStyles() {
         return this.styles;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof TextLink.Clickable)) {
            return false;
         } else {
            String tag = this.tag;
            TextLink.Clickable link = (TextLink.Clickable)other;
            // Fields are compared in order with ParamChecks.sameAs, and the first mismatch returns
            // false.
            if (!ParamChecks.sameAs((Object)tag, (Object)link.tag)) {
               return false;
            } else if (!ParamChecks.sameAs(this.listener, link.listener)) {
               return false;
            } else if (!ParamChecks.sameAs(this.styles, link.styles)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public final int hashCode() {
         // tag.hashCode() needs a non-null tag; a null listener or null styles counts as 0.
         // Example: tag "a" with neither gives (97 * 31 + 0) * 31 + 0 = 93217.
         int hash = this.tag.hashCode();
         LinkListener listener = this.listener;
         int listenerHash = listener != null ? listener.hashCode() : 0;
         LinkStyles styles = this.styles;
         return (hash * 31 + listenerHash) * 31 + (styles != null ? styles.hashCode() : 0);
      }

      @Override
      public final String toString() {
         // Only the tag is printed; the listener and styles are left out.
         return new StringBuilder("LinkAnnotation.Clickable(tag=").append(this.tag).append(')').toString();
      }
   }

   /**
    * A link named by its url string; url and styles are public fields.
    */
   public static final class Url extends TextLink {
      public final String url;
      final LinkListener listener;
      public final LinkStyles styles;

      public Url(String url, LinkListener listener) {
         // Delegates with no styles.
         this(url, listener, (LinkStyles)null);
      }

      private Url(String url, LinkListener listener, LinkStyles styles) {
         super((byte)0);
         this.url = url;
         this.listener = listener;
         this.styles = null;
      }

      @Override
      public final LinkStyles getStyles() {
         return this.styles;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof TextLink.Url)) {
            return false;
         } else {
            String url = this.url;
            TextLink.Url link = (TextLink.Url)other;
            if (!ParamChecks.sameAs((Object)url, (Object)link.url)) {
               return false;
            } else if (!ParamChecks.sameAs(this.listener, link.listener)) {
               return false;
            } else if (!ParamChecks.sameAs(this.styles, link.styles)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public final int hashCode() {
         // Mixes the fields the same way as Clickable, with url in place of tag. A Clickable and a
         // Url built from the same string and listener therefore hash alike, yet the instanceof
         // check keeps them unequal.
         int hash = this.url.hashCode();
         LinkListener listener = this.listener;
         int listenerHash = listener != null ? listener.hashCode() : 0;
         LinkStyles styles = this.styles;
         return (hash * 31 + listenerHash) * 31 + (styles != null ? styles.hashCode() : 0);
      }

      @Override
      public final String toString() {
         // Only the url is printed.
         return new StringBuilder("LinkAnnotation.Url(url=").append(this.url).append(')').toString();
      }
   }
}
