package app.util.offerwall.request.header;

import android.content.Context;

import app.util.SpUtils;
import app.util2.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Headers every offerwall request carries: the app's package and the publisher, app and user ids
 * the offerwall was initialised with (kept in the default prefs as pub_id, app_id and user_id).
 */
public class HeaderBuilder {
    private final Context context;

    public HeaderBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public JSONObject build() {
        SharedPrefs prefs = SpUtils.getInstance(context);
        JSONObject headers = new JSONObject();
        try {
            headers.put("pkg", context.getPackageName());
            headers.put("pub_id", prefs.getString("pub_id", ""));
            headers.put("app_id", prefs.getString("app_id", ""));
            headers.put("user_id", prefs.getString("user_id", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headers;
    }
}
