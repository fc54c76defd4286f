/*
 * Each error is one static Exception built when the class loads, so its stack trace shows class
 * loading, not the failing call. Listeners tell the errors apart by message or by comparing
 * against these instances.
 */
package com.velretia.ad.net.error;

/**
 * 广告加载错误 - 以异常的形式交给监听器
 */
public class AdErrorCodes {
    public static final Exception INVALID_PARAMS = new Exception("invalid params: context or app token missing");
    public static final Exception NETWORK_UNAVAILABLE = new Exception("network unavailable");
    public static final Exception CONFIG_REQUEST_FAILED = new Exception("config request failed");
    public static final Exception AD_DISABLED = new Exception("ads disabled for this app");
    public static final Exception NO_FILL = new Exception("no fill");
    public static final Exception AD_LIST_REQUEST_FAILED = new Exception("ad list request failed");
    public static final Exception NO_AD_DATA = new Exception("no ad data");
    public static final Exception CONTEXT_NULL = new Exception("context is null");
}
