/*
 * Keeps a shared map of version numbers, and each read of the map first adds the java entry.
 */
package app;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class CoreVersionRegistry {
  private static final Map versions;

  public static Map getVersions() {
    Map versions;
    synchronized (CoreVersionRegistry.class) {
      versions = CoreVersionRegistry.versions;
      // Written again on every call, so the entry is always present in the map that is returned.
      versions.put("java", Integer.valueOf(11004));
    } 
    return versions;
  }

  static {
    String[] platforms = new String[2];
    platforms[0] = "native";
    platforms[1] = "unity";
    new HashSet(Arrays.asList(platforms));
    versions = new HashMap();
    new TaggedLogger("PlayCoreVersion");
  }
}
