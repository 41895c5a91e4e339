/*
 * Builds one OptionSet in the static initializer through OptionSetFactory.Companion's create, and
 * options() returns that same instance on every call.
 */
package o;

public final class UiOptions {
   private static final OptionSet options;

   static {
      OptionSetFactory.Companion companion = OptionSetFactory.Companion;
      options = (OptionSet)((OptionSetFactory.Companion)null).create();
   }

   public static final OptionSet options() {
      return options;
   }
}
