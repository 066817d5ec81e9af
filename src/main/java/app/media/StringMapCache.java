/*
 * Keeps a static String-to-String map. get returns the stored value or null when the key is
 * absent.
 */
package app.media;

import java.util.HashMap;

public final class StringMapCache {

  public static final java.util.HashMap<String, String> cache = new java.util.HashMap<String, String>();

  public static final String get(String key) {
    if (cache.containsKey(key)) {
      return cache.get(key);
    }

    return null;
  }
}
