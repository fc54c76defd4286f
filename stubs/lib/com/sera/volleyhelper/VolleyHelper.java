// Stand-in for the offerwall SDK's Volley helper: one image loader with a small memory cache.
package com.sera.volleyhelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyHelper {
    private static ImageLoader imageLoader;

    public static synchronized ImageLoader getImageLoader(Context context) {
        if (imageLoader == null) {
            LruCache<String, Bitmap> cache = new LruCache<>(32);
            imageLoader = new ImageLoader(Volley.newRequestQueue(context.getApplicationContext()), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }
}
