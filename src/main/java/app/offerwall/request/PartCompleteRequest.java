/*
 * Reports a completed ad part to "/v1/ofw/comp", sending the HeaderBuilder headers plus the ad's
 * part id. On success, and on a failure whose response code is -1, the local PartDbHelper record
 * for the ad is deleted. Its priority is 1, where the history and init requests return 0.
 */
package app.offerwall.request;

import android.content.Context;

import app.util.offerwall.base.BaseRequest;
import app.norretec.PartDbHelper;
import app.util.offerwall.request.header.HeaderBuilder;

import com.allavan.offerwall.bean.DPAdInfo;
import com.allavan.offerwall.bean.PartInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PartCompleteRequest extends BaseRequest<PartCompleteRequest> {
    private final DPAdInfo adInfo;
    private final String partId;
    private HeaderBuilder headerBuilder;

    public PartCompleteRequest(Context context, DPAdInfo adInfo) {
        super(context);
        this.adInfo = adInfo;
        // The part id is read once here, so later changes to adInfo don't reach the header.
        this.partId = adInfo.getPartId();
        headerBuilder = new HeaderBuilder(context);
    }

    @Override
    public void execute(Context context) {
        super.execute(context);
    }

    @Override
    public void onFailure(Context context, int code, String message) {
        super.onFailure(context, code, message);
        // This checks the inherited response field, not the code parameter.
        if(response.code==-1){//错误码为-1时移除该广告的记录
            PartDbHelper partHandler = new PartDbHelper(context, null);
            partHandler.open();
            PartInfo partInfo = new PartInfo();
            // Only the campaign id is set, taken from the ad's getAdid, and it is the key the
            // delete uses.
            partInfo.setCampaign_id(adInfo.getAdid());
            partHandler.deletePart(partInfo);
            partHandler.close();
        }
    }

    @Override
    public void onSuccess(Context context, JSONObject jsonObject) {
        PartDbHelper partHandler = new PartDbHelper(context, null);
        partHandler.open();
        PartInfo partInfo = new PartInfo();
        partInfo.setCampaign_id(adInfo.getAdid());
        partHandler.deletePart(partInfo);
        partHandler.close();
    }

    @Override
    public String getPath() {
        return "/v1/ofw/comp";
    }

    @Override
    public JSONObject getHeaders() {
        // A fresh header object is built on every call, so "part_id" is added to new headers each
        // time.
        JSONObject headers = headerBuilder.build();
        try {
            headers.put("part_id", partId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headers;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
