/*
 * Fetches the reward history from "/v1/ofw/rwd_list" and turns each entry of the response's "list"
 * array into a HistoryInfo appended to the public historyList, which callers read after success.
 * The caller's paging offset travels as a header.
 */
package app.offerwall.request;

import android.content.Context;

import app.util.offerwall.base.BaseRequest;

import com.allavan.offerwall.bean.HistoryInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryRequest extends BaseRequest<HistoryRequest> {
    private int offset = 0;
    public List<HistoryInfo> historyList = new ArrayList<>();

    public HistoryRequest(Context context, int offset) {
        super(context);
        this.offset = offset;
    }

    @Override
    public void onSuccess(Context context, JSONObject jsonObject) {

        try {
            // getJSONArray throws if "list" is absent, so a missing list adds nothing; a bad
            // element midway keeps the entries already added.
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (null != jsonArray && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);

                    HistoryInfo offerInfo = new HistoryInfo();
                    offerInfo.setTitle(getString(json, "title", ""));
                    offerInfo.setRwd(getString(json, "rwd", ""));
                    offerInfo.setTime(getString(json, "date", ""));
                    // The list is never cleared, so a second success on the same instance appends
                    // to the first results.
                    historyList.add(offerInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPath() {
        return "/v1/ofw/rwd_list";
    }

    @Override
    public JSONObject getHeaders() {
        JSONObject headers = new JSONObject();
        try {
            // An offset of 0 sends no "offset" header at all, so the first page goes out without
            // one.
            if (offset != 0) {
                headers.put("offset", offset);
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
