/*
 * Holds two shared static values: a single-element parameter-type array naming Bundle, and a map
 * from ClassRef keys to Method values. Each getter returns the same stored instance on every call.
 */
package o;

import android.os.Bundle;

import java.lang.reflect.Method;

public final class PostponedReflection {
   private static final Class<Bundle>[] bundleParamTypes = new Class[]{Bundle.class};
   private static final SmallMap<ClassRef<? extends ScreenArgs>, Method> methodCache = new SmallMap();

   public static final Class<Bundle>[] getBundleParamTypes() {
      return bundleParamTypes;
   }

   public static final SmallMap<ClassRef<? extends ScreenArgs>, Method> getMethodCache() {
      return methodCache;
   }
}
