/*
 * Lazily opens one shared MMKV instance with a fixed ID. It uses double-checked locking on a
 * volatile field so other threads see a fully created instance.
 */
package app.media;

import com.tencent.mmkv.MMKV;

public final class MmkvStore {

  public static volatile MMKV instance = null;

  public static MMKV getInstance() {
    if (instance == null) {
      synchronized (MmkvStore.class) {
        if (instance == null) {
          instance = MMKV.mmkvWithID("business_school");
        }
      }
    }
    return instance;
  }
}
