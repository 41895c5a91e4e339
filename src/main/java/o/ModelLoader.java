/*
 * Loader contract: handles says whether a model is supported, and buildLoadData returns a LoadData
 * for a model at a given width, height and options. LoadData bundles the source cache key, the
 * alternate keys and the fetcher.
 */
package o;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {
  boolean handles(Model model);

  LoadData<Data> buildLoadData(Model model, int width, int height, LoadOptions options);

  final class LoadData<Data> {
    public final List<CacheKey> alternateKeys;
    public final Fetcher<Data> fetcher;
    public final CacheKey sourceKey;

    public LoadData(CacheKey key, Fetcher<Data> dataFetcher) {
      this(key, Collections.<CacheKey>emptyList(), dataFetcher);
    }

    /**
     * Arguments are checked in the order key, alternate keys, fetcher, and the first null throws
     * NullPointerException with the same message. The public constructor always passes an empty
     * alternate list.
     */
    private LoadData(CacheKey key, List<CacheKey> alternateKeys, Fetcher<Data> dataFetcher) {
      if (key != null) {
        this.sourceKey = key;
        if (alternateKeys != null) {
          this.alternateKeys = alternateKeys;
          if (dataFetcher != null) {
            this.fetcher = dataFetcher;
          } else {
            throw new NullPointerException("Argument must not be null");
          }
        } else {
          throw new NullPointerException("Argument must not be null");
        }
      } else {
        throw new NullPointerException("Argument must not be null");
      }
    }
  }
}
