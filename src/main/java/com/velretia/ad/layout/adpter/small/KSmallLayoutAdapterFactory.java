/*
 * Creates small-layout adapters, one per call, each already given its config and ad list.
 */
package com.velretia.ad.layout.adpter.small;

import com.velretia.ad.config.AdInfo;
import com.velretia.ad.config.ConfigInfo;
import com.velretia.ad.layout.adpter.KLayoutAdapter;

import java.util.ArrayList;

public class KSmallLayoutAdapterFactory {
    private static final String TAG = "KSmallLayoutAdapterFactory";

    /**
     * Always returns a KSmallNetworkAdapter; setData runs before request, which reads both values.
     */
    public static KLayoutAdapter getAdapter(ConfigInfo info, ArrayList<AdInfo> adList) {
        KSmallNetworkAdapter ad = new KSmallNetworkAdapter();
        ad.setData(info, adList);
        return ad;
    }
}
