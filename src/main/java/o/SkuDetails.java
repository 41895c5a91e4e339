/*
 * A source of string key-value pairs. DEFAULT is computed once, when the interface initializes, as
 * a ReferrerDetails built from a builder marked shared.
 */
package o;

import java.util.Collections;
import java.util.Map;

public interface SkuDetails {
  public static final SkuDetails DEFAULT = createDefault();
  
  static SkuDetails createDefault() {
    // an empty instance is created here but never used
    new SkuDetails() {
        @Override
        public final Map<String, String> getValues() {
          return Collections.emptyMap();
        }
      };
    ReferrerDetails.Builder builder = new ReferrerDetails.Builder();
    // The shared flag is set on the builder before its values are passed to ReferrerDetails.
    builder.shared = true;
    return new ReferrerDetails(builder.values);
  }
  
  Map<String, String> getValues();
}
