/*
 * Resolves a typeface request to a loaded typeface. First the adjuster normalizes the family,
 * weight, style and synthesis. These values and the loader's cache key then form a TypefaceQuery,
 * which goes through the shared request cache. The cache's loader calls loadTypeface, which asks
 * the font list adapter first and the platform adapter second, and throws if neither can supply a
 * result. The font list adapter also receives a callback that resolves the same query with the
 * default family, through this same path.
 */
package app;

public final class FontResolver implements TypefaceFamily.Resolver {
   private final TypefaceLoader fontLoader;
   private final FontRequestAdjuster adjuster;
   private final TypefaceQueryCache requestCache;
   private final FontListAdapter fontListAdapter;
   private final PlatformFamilyAdapter platformAdapter;
   /**
    * Fallback handed to the font list adapter: it resolves the query again with the family
    * replaced by the default one, through the same cache.
    */
   private final Transform<TypefaceQuery, Object> createDefaultTypeface;

   public FontResolver(TypefaceLoader fontLoader, FontRequestAdjuster adjuster) {
      this(fontLoader, adjuster, FontCaches.getRequestCache(), new FontListAdapter(FontCaches.getAsyncCache(), null, 2), new PlatformFamilyAdapter());
   }

   private FontResolver(TypefaceLoader fontLoader, FontRequestAdjuster adjuster, TypefaceQueryCache requestCache, FontListAdapter fontListAdapter, PlatformFamilyAdapter platformAdapter) {
      this.fontLoader = fontLoader;
      this.adjuster = adjuster;
      this.requestCache = requestCache;
      this.fontListAdapter = fontListAdapter;
      this.platformAdapter = platformAdapter;
      final FontResolver self = this;
      this.createDefaultTypeface = new Transform<TypefaceQuery, Object>() {
         @Override
         public final Object invoke(TypefaceQuery request) {
            ValueHolder<Object> resolved = self.resolveFont(TypefaceQuery.withDefaultFamily(request));
            return resolved.getValue();
         }
      };
   }

   private final ValueHolder<Object> resolveFont(TypefaceQuery request) {
      final FontResolver self = this;
      // The cache receives a lambda that calls loadTypeface with the completion callback the cache
      // supplies, and the result comes back wrapped in a ValueHolder.
      return this.requestCache.runCached(request, onAsyncCompletion -> loadTypeface(self, request, onAsyncCompletion));
   }

   // Falls back to the platform adapter when the font list cannot resolve the request.
   private static TypefaceOutcome loadTypeface(FontResolver resolver, TypefaceQuery request, Transform onAsyncCompletion) {
      TypefaceOutcome result = resolver.fontListAdapter.resolve(request, resolver.fontLoader, onAsyncCompletion, resolver.createDefaultTypeface);
      if (result == null) {
         TypefaceOutcome platformResult = resolver.platformAdapter.resolve(request);
         if (platformResult == null) {
            // Reached only when both the font list adapter and the platform adapter return null
            // for the request.
            throw new IllegalStateException("Could not load font");
         }
         return platformResult;
      }
      return result;
   }

   @Override
   public final ValueHolder<Object> resolve(TypefaceFamily family, TypefaceWeight weight, int style, int synthesis) {
      TypefaceFamily adjustedFamily = this.adjuster.adjustFamily(family);
      TypefaceWeight adjustedWeight = this.adjuster.adjustWeight(weight);
      int adjustedStyle = this.adjuster.adjustStyle(style);
      int adjustedSynthesis = this.adjuster.adjustSynthesis(synthesis);
      Object cacheKey = this.fontLoader.getCacheKey();
      // All four attributes in the query are the adjusted ones, and the loader's cache key is part
      // of the query as well.
      TypefaceQuery request = new TypefaceQuery(adjustedFamily, adjustedWeight, adjustedStyle, adjustedSynthesis, cacheKey, (byte)0);
      return this.resolveFont(request);
   }
}
