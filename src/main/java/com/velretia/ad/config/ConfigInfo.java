package com.velretia.ad.config;

/**
 * 广告配置信息
 */
public class ConfigInfo {
    /**
     * Only 0 disables loading; any other value, negatives included, counts as enabled.
     */
    public int enabled;            // 广告开关, 为0时不加载广告
    public String adUnitId;         // 广告单元ID
    public int refreshInterval;      // 刷新间隔
    public int retryCount;          // 重试次数
}
