/*
 * Process-wide bitmap cache whose size limit is counted in kilobytes. getCachedBitmap and
 * putBitmap both derive the key from the URL's hashCode, so two URLs with equal hash codes share
 * one entry.
 */
package com.velretia.ad.net;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

public class BitmapCache {
    public final static String TAG = "b";
    private static LruCache<String, Bitmap> cache;

    static
    {
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final  int maxCacheSize = 30 * 1024;
        // The limit is the smaller of 30720 KB and the maximum heap in KB; a 256 MB heap gives
        // 262144 KB, so the 30720 cap applies.
        int cacheSize = maxMemory > maxCacheSize ? maxCacheSize : maxMemory;

        cache = new LruCache(cacheSize)
        {

            protected int sizeOfBitmap(String s, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }

            @Override
            protected int sizeOf(Object o, Object o2) {
                return sizeOfBitmap((String)o, (Bitmap)o2);
            }
        };

    }

    public static Bitmap getCachedBitmap(String url)
    {

        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String key = String.valueOf(url.hashCode());

        return cache.get(key);
    }

    public static void putBitmap(String url, Bitmap bitmap)
    {
        if (TextUtils.isEmpty(url) || bitmap == null) {
            return ;
        }

        String key = String.valueOf(url.hashCode());
        // An existing entry is kept rather than replaced.
        if (cache.get(key) == null) {
            cache.put(key, bitmap);
        }
    }
}
