package o;

// Sample texts of one and two lines used to measure line heights
public final class BarText {
   private static final String bar;
   private static final String doubleBar;

   static {
      // Each line is ten capital H characters; the double text joins two with a newline.
      bar = TextRepeat.repeat((CharSequence)"H", 10);
      doubleBar = bar + '\n' + bar;
   }

   public static final String getBar() {
      return bar;
   }

   public static final String getDoubleBar() {
      return doubleBar;
   }
}
