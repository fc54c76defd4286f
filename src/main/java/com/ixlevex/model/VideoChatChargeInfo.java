package com.ixlevex.model;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000&\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0000\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u000e\u0010\n\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\tJ\u000e\u0010\f\u001a\u00020\t2\u0006\u0010\r\u001a\u00020\tJ\b\u0010\u000e\u001a\u00020\u000fH\u0002R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048F¢\u0006\u0006\u001a\u0004\b\u0006\u0010\u0007R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0004X\u0082\u0004¢\u0006\u0002\n\u0000¨\u0006\u0010"}, d2 = {"Lcom/ixlevex/model/VideoChatChargeInfo;", "", "()V", "chargeArray", "Ljava/util/ArrayList;", "", "getChargeArray", "()Ljava/util/ArrayList;", "m_arrCharges", "", "getChargePoint", "p_nIndex", "getChargePointIndex", "p_nCharge", "initCharges", "", "app_webRelease"}, k = 1, mv = {1, 1, 15})
public final class VideoChatChargeInfo {

    public static final VideoChatChargeInfo INSTANCE = new VideoChatChargeInfo();
    private static final ArrayList<Integer> m_arrCharges = new ArrayList<>();

    private VideoChatChargeInfo() {
    }

    private final void initCharges() {
        if (m_arrCharges.size() == 0) {
            m_arrCharges.add(Integer.valueOf(900));
        }
    }

    public final ArrayList<String> getChargeArray() {
        initCharges();
        ArrayList<String> arr = new ArrayList<>();
        for (Number num : m_arrCharges) {
            String str = "%d 포인트";
            Object[] objArr = {Integer.valueOf(num.intValue())};
            String format = String.format(str, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            arr.add(format);
        }
        return arr;
    }

    public final int getChargePoint(int p_nIndex) {
        initCharges();
        Object obj = m_arrCharges.get(Math.min(p_nIndex, m_arrCharges.size() - 1));
        Intrinsics.checkExpressionValueIsNotNull(obj, "m_arrCharges[p_nIndex]");
        return ((Number) obj).intValue();
    }

    public final int getChargePointIndex(int p_nCharge) {
        return Math.max(m_arrCharges.indexOf(Integer.valueOf(p_nCharge)), 0);
    }
}
