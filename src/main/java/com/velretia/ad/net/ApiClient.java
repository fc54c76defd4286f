/*
 * Sends ad-server requests and turns their JSON replies into typed responses. Each public method
 * builds a JSON body and passes it, with an integer endpoint id, to sendRequest. sendRequest posts
 * the body to baseUrl plus the path that the constructor mapped to that id. The reply must hold
 * result_code and result_data; on code 0, parseResponse uses the same id to choose the response
 * type, and the outcome reaches the caller through ApiCallback. The ids 1, 2 and 3 must match
 * across the constructor, parseResponse and the public methods.
 */
package com.velretia.ad.net;

import android.content.Context;

import com.velretia.ad.config.AdInfo;
import com.velretia.ad.config.ConfigInfo;
import com.velretia.ad.net.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {


    /**
     * API를 통해서 서버로 요청을 송신하기 위한 URL설정
     */
    private static String baseUrl = com.ixlevex.AppConfig.adUrl;
    /**
     * Maps endpoint id to path; the constructor fills it and only sendRequest reads it. An id with
     * no entry yields null, which concatenation turns into the text "null" in the URL.
     */
    HashMap<Integer, String> endpoints = null;


    public static class ApiResponse {

    }

    /**
     * resultCode=0
     *
     */
    public static class ConfigResponse extends ApiResponse {
        public ConfigInfo config;
    }

    /**
     * resultCode=0
     */
    public static class BannerResponse extends ApiResponse {
        public ArrayList<AdInfo> banners;
    }

    /**
     * onSuccess gets a ConfigResponse for id 1 or a BannerResponse for id 2, so callers must cast
     * it; onFailure gets the server's nonzero result_code or -100.
     */
    public interface ApiCallback {

        void onSuccess(ApiResponse response);
        void onFailure(int resultCode);
    }

    public ApiClient() {
        endpoints = new HashMap<>();

        endpoints.put(1, "ads/getConfig");
        endpoints.put(2, "ads/loadBannerAdList");
        endpoints.put(3, "ads/clickUrl");
    }


    /**
     * Builds the response for one endpoint from result_data; any id other than 1 or 2, including
     * the click endpoint 3, returns null. A missing key or a wrong type throws JSONException,
     * which sendRequest turns into -100.
     */
    private ApiResponse parseResponse(int endpointId, JSONObject data) throws JSONException {
        ApiResponse resp = null;
        switch (endpointId) {
            case 1:{
                resp = new ConfigResponse();
                ConfigInfo cfg = new ConfigInfo();
                // JSON keys map onto differently named fields: app_token to adUnitId, interstitial
                // to refreshInterval, banner to enabled, interval_sec to retryCount.
                cfg.adUnitId = data.getString("app_token");
                cfg.refreshInterval = data.getInt("interstitial");
                cfg.enabled = data.getInt("banner");
                cfg.retryCount = data.getInt("interval_sec");

                /**
                 * 서버에서 회신된 정보를 저장
                 */
                ((ConfigResponse)resp).config = cfg;

            }
            break;

            case 2:{
                resp = new BannerResponse();
                ((BannerResponse)resp).banners = new ArrayList<AdInfo>();
                // A reply without banners gives an empty list rather than null, so callers can
                // iterate it without a null check.
                if (data.has("banners")) {
                    JSONArray dataArr = data.getJSONArray("banners");
                    for (int i = 0; i < dataArr.length(); ++i)
                    {
                        JSONObject _adItem = (JSONObject) dataArr.get(i);
                        AdInfo ad = new AdInfo();
                        ad.code = _adItem.getInt("id");
                        // click_url is stored in message and image_url in url.
                        ad.message = _adItem.getString("click_url");
                        ad.url = _adItem.getString("image_url");

                        /**
                         * 서버에서 회신된 정보를 저장
                         */
                        ((BannerResponse)resp).banners.add(ad);
                    }
                }
            }

            break;
        }


        return resp;
    }

    private void sendRequest(Context context, final int endpointId, String data, final ApiCallback callback) {

        HttpRequest req = new HttpRequest();
        // The public callers pass 1, 2 or 3; for example, id 2 gives baseUrl followed by
        // ads/loadBannerAdList.
        final String url = ApiClient.baseUrl + endpoints.get(endpointId);
        req.setTimeout(10000);
        req.send(context, url, data, new HttpRequest.HttpCallback() {

            /**
             * 서버로부터 결과를 접수한다.
             * @param req
             * @param respText
             */
            @Override
            public void onResponse(HttpRequest req, String respText) {
                try {
                    JSONObject resp = new JSONObject(respText);
                    int resultCode = resp.getInt("result_code");
                    // Only 0 counts as success; any other code, such as 5, goes to onFailure
                    // unchanged, and result_data is not read.
                    if (resultCode == 0) {

                        ApiResponse apiResp = parseResponse(endpointId, resp.getJSONObject("result_data"));
                        if (callback != null) {
                            callback.onSuccess(apiResp);
                        }
                    }
                    else
                    {
                        if (callback != null) {
                            callback.onFailure(resultCode);
                        }
                    }

                } catch (JSONException e) {
                    if (callback != null) {
                        callback.onFailure(-100); // 서버자료구조가 파괴된경쟁(json파싱 에러)
                    }
                }
            }

            @Override
            public void onError(HttpRequest req, Exception e) {
                if (callback != null) {
                    // Transport errors report the same -100 as malformed JSON, so the callback
                    // cannot tell the two apart.
                    callback.onFailure(-100);
                }
            }
        });
    }

    /**
     * Click Url 송신
     * @param context
     * @param unitId
     * @param id
     */
    public void reportLinkClick(Context context, final String unitId, final int id) {

        JSONObject data = new JSONObject();
        try {
            data.put("app_token", unitId);
            data.put("link_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With a null callback the click report is fire-and-forget: success, server codes and
        // errors are all dropped.
        sendRequest(context, 3, data.toString(), null);
    }

    /**
     * 설정정보 얻기
     * @param context
     * @param unitId
     * @param callback
     */
    public void fetchConfig(Context context, final String unitId, final ApiCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("app_token", unitId);
            data.put("app_package", context.getPackageName());
            // fetchBannerAdList sends a body of the same shape with this fixed lib_version.
            data.put("lib_version", "1.0.04");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(context, 1, data.toString(), callback);
    }

    /**
     * 배너정보 얻기
     * @param context
     * @param unitId
     * @param callback
     */
    public void fetchBannerAdList(final Context context, final String unitId, final ApiCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("app_token", unitId);
            data.put("app_package", context.getPackageName());
            data.put("lib_version", "1.0.04");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(context, 2, data.toString(), callback);
    }
}
