/*
 * Sends the SDK init call to "/v1/sdk/init" and flags the first init of each local day. The
 * constructor compares today's local midnight, in epoch seconds, with the stored "f_day", then
 * stores the new midnight. getHeaders adds "tf":"Y" only for that first request of the day.
 */
package app.offerwall.request;

import android.content.Context;

import app.util.offerwall.base.BaseRequest;
import app.util.SpUtils;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 初始化请求
 */

public class InitRequest extends BaseRequest<InitRequest> {
    private boolean isNewDay = false;

    public InitRequest(Context context) {
        super(context);
        // The default of 0 makes the very first run count as a new day.
        long f_day = SpUtils.getInstance(context.getApplicationContext()).getLong("f_day", 0L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The day is recorded when this object is built, not when the request succeeds, so a later
        // instance on the same day sends no "tf".
        long currentTime = calendar.getTimeInMillis() / 1000;
        // A new day starts at a local midnight later than the start of the stored day.
        if (currentTime > f_day) {
            SpUtils.getInstance(context.getApplicationContext()).putLong("f_day", calendar.getTimeInMillis()/1000);
            isNewDay = true;
        }
    }

    @Override
    public void onSuccess(Context context, JSONObject jsonObject) {
    }

    @Override
    public String getPath() {
        return "/v1/sdk/init";
    }

    @Override
    public JSONObject getHeaders() {
        JSONObject headers = new JSONObject();
        try {
            if (isNewDay) {
                headers.put("tf", "Y");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headers;
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
