/*
 * Sends a UTF-8 JSON POST on a new thread per call and returns the whole response body as text.
 * Exactly one of onResponse or onError is posted to the main looper, and each receives this
 * request object. The same timeout is used for both connecting and reading.
 */
package com.velretia.ad.net.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * POSTs a JSON body on a worker thread; the callback runs on the main thread.
 */
public class HttpRequest {

    public interface HttpCallback {
        void onResponse(HttpRequest req, String respText);
        void onError(HttpRequest req, Exception e);
    }

    /**
     * Milliseconds, used for both the connect and the read timeout; 10 seconds unless setTimeout
     * changes it before a send.
     */
    private int mTimeout = 10000;

    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    public void send(Context context, final String url, final String body, final HttpCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String text = post(url, body);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(HttpRequest.this, text);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(HttpRequest.this, e);
                        }
                    });
                }
            }
        }).start();
    }

    private String post(String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(mTimeout);
            conn.setReadTimeout(mTimeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // The \A delimiter makes next() return the whole stream as one token. An empty body
            // makes next() throw, so send reports it through onError. An error status makes
            // getInputStream throw, so that case also ends in onError.
            return new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } finally {
            conn.disconnect();
        }
    }
}
