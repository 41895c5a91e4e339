/*
 * Pairs a required QuoteUrl with a public, mutable list of its entries that starts empty.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class QuoteUrlEntries {
   public final List<QuoteUrl.Entry> entries;
   public final QuoteUrl quoteUrl;

   public QuoteUrlEntries(QuoteUrl quoteUrl) {
      Checks.checkNotNull(quoteUrl, "");
      this.quoteUrl = quoteUrl;
      this.entries = (List)(new ArrayList());
   }
}
