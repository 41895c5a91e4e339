/*
 * Exception type that passes the fixed type string
 * android.credentials.CreateCredentialException.TYPE_UNKNOWN and an optional message to its
 * parent.
 */
package o;

public final class canMeasure extends horizontalSolvingPass {
   static {
      new Companion((byte)0);
   }

   public canMeasure(CharSequence cause) {
      super("android.credentials.CreateCredentialException.TYPE_UNKNOWN", cause);
   }

   private canMeasure(byte marker) {
      this((CharSequence)null);
   }

   public canMeasure() {
      // The no-argument form goes through the private constructor and ends up with a null message.
      this((byte)0);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }
}
