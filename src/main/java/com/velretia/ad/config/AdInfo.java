package com.velretia.ad.config;

/**
 * 广告信息数据结构
 */
public class AdInfo {
    /**
     * Public fields with no checks; callers set and read them directly.
     */
    public int code;      // 代码
    public String message; // 信息
    public String url;     // URL
}
