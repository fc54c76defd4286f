/*
 * Loads a bitmap for a URL, from BitmapCache when present, otherwise over HTTP on a new thread per
 * request. A cache hit calls onDownloadFinish at once on the caller's thread. A download posts
 * exactly one callback, success or failure, to the main looper, so callers must handle both
 * threads.
 */
package com.velretia.ad.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches an image on a worker thread, keeps it in BitmapCache and answers on the main thread.
 */
public class ImageDownloader {

    public interface DownloadCallback {
        void onDownloadFinish(String url, Bitmap bitmap);
        void onDownloadFailed(String url, Exception e);
    }

    public void download(final String url, final DownloadCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Bitmap cached = BitmapCache.getCachedBitmap(url);
        if (cached != null) {
            callback.onDownloadFinish(url, cached);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = fetch(url);
                    BitmapCache.putBitmap(url, bitmap);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // fetch either returns a non-null bitmap or throws, so a null result here
                        // means the fetch failed and failure holds its exception.
                        if (result != null) {
                            callback.onDownloadFinish(url, result);
                        } else {
                            callback.onDownloadFailed(url, failure);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Connect and read each time out after 10 seconds. BitmapFactory returns null for data it
     * cannot decode; that becomes an exception, so callers get onDownloadFailed rather than a null
     * bitmap. The connection is disconnected however the fetch ends.
     */
    private static Bitmap fetch(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap == null) {
                throw new Exception("not an image: " + url);
            }
            return bitmap;
        } finally {
            conn.disconnect();
        }
    }
}
