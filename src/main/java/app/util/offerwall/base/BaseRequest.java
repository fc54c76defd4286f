/*
 * Runs each request on a shared single worker and hands the outcome back through a main-looper
 * Handler. execute stores the application context and creates that Handler before queueing, and
 * run posts through it, so run depends on execute having been called first. run does the blocking
 * POST through post, keeps the parsed code and message in response, then posts exactly one
 * callback.
 */
package app.util.offerwall.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.util.offerwall.request.header.HeaderBuilder;

import com.ixlevex.AppConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Scanner;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * A call to the offerwall server. execute queues it on one worker, higher getPriority() first; the
 * request is POSTed to getPath() with the common headers plus getHeaders(). The server answers
 * {"code":0,...} for success, which reaches onSuccess; any other code (or -100 when the call
 * fails) reaches onFailure. Both run on the main thread, with response holding code and message.
 */
public abstract class BaseRequest<T> implements Runnable, Comparable<BaseRequest<?>> {
    private static final String TAG = "BaseRequest";
    /**
     * The first request goes straight to the new worker thread; later ones wait in the unbounded
     * queue, ordered by compareTo.
     */
    private static final Executor QUEUE = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<Runnable>());

    public static class Response {
        public int code;
        public String message;
    }

    protected Response response;
    private Context context;
    private Handler handler;

    public BaseRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract void onSuccess(Context context, JSONObject jsonObject);

    public abstract String getPath();

    public abstract JSONObject getHeaders();

    public abstract int getPriority();

    public void onFailure(Context context, int code, String message) {
        Log.w(TAG, getPath() + " failed: " + code + " " + message);
    }

    public void execute(Context context) {
        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        QUEUE.execute(this);
    }

    @Override
    public int compareTo(BaseRequest<?> other) {
        // Higher priority sorts first: with priorities 5 and 2, the request with 5 yields 2 - 5 =
        // -3 and is taken earlier.
        return other.getPriority() - getPriority();
    }

    @Override
    public void run() {
        JSONObject json = null;
        Response result = new Response();
        try {
            // Unparseable text or a failed call lands in the catch with code -100; a JSON reply
            // without a numeric code also gets -100 from the optInt default.
            json = new JSONObject(post());
            result.code = json.optInt("code", -100);
            result.message = json.optString("message", "");
        } catch (Exception e) {
            result.code = -100;
            result.message = e.toString();
        }
        final JSONObject body = json;
        response = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (response.code == 0) {
                    onSuccess(context, body);
                } else {
                    onFailure(context, response.code, response.message);
                }
            }
        });
    }

    private String post() throws Exception {
        // getPath() is appended as is to a base that ends at the port, so the path needs its own
        // leading slash.
        HttpURLConnection conn = (HttpURLConnection) new URL(AppConfig.offerwallUrl + getPath()).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            // The common headers are set first, so a key that getHeaders() also returns ends up
            // with the request's own value.
            for (JSONObject headers : new JSONObject[]{new HeaderBuilder(context).build(), getHeaders()}) {
                for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    conn.setRequestProperty(key, headers.getString(key));
                }
            }
            // The \A delimiter returns the whole body as one token; an empty body throws, which
            // run turns into code -100.
            return new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } finally {
            conn.disconnect();
        }
    }

    /**
     * The key's text, or def when it is missing or null.
     */
    protected String getString(JSONObject json, String key, String def) {
        // The isNull check keeps a JSON null from coming back as the text "null": for
        // {"title":null} the result is def.
        return json.isNull(key) ? def : json.optString(key, def);
    }
}
