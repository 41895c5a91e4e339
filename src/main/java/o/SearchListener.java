/*
 * Pairs a key with a search callback. onSearch checks that its argument is non-null, wraps it in
 * GridLayoutAlignment, passes that to the given callback and returns Unit.
 */
package o;

import kotlin.Unit;

public final class SearchListener {
   public final Invokable<FlowLiveDataConversionsasFlow1, Unit> onSearch;
   public final String key;

   public SearchListener(String key, Invokable<? super FlowLiveDataConversionsasFlow1, Unit> search) {
      Checks.checkNotNull((Object) key, "");
      Checks.checkNotNull(search, "");
      this.key = key;
      this.onSearch = flow -> {
         Checks.checkNotNull(flow, "");
         search.invoke(new GridLayoutAlignment(flow));
         return Unit.INSTANCE;
      };
   }
}
