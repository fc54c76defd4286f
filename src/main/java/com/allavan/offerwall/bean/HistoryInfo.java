/*
 * Mutable holder for one reward entry, with title, rwd and time all kept as text exactly as set;
 * every field starts null.
 */
package com.allavan.offerwall.bean;

/**
 * One reward the user received.
 */
public class HistoryInfo {
    private String title;
    private String rwd;
    /**
     * time is a string, so its format is whatever the setter receives.
     */
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRwd() {
        return rwd;
    }

    public void setRwd(String rwd) {
        this.rwd = rwd;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
