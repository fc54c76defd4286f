package com.ixlevex.model;

/**
 * One row of the point or cash history.
 */
public final class LogInfo {
    /** When the entry was made, epoch milliseconds; identifies the row. */
    private long update_date;
    private String reason = "";
    private int value;

    public LogInfo() {
    }

    public long getUpdate_date() {
        return update_date;
    }

    public String getReason() {
        return reason;
    }

    /** Points or cash gained (positive) or spent (negative). */
    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogInfo)) {
            return false;
        }
        LogInfo other = (LogInfo) o;
        return value == other.value
                && update_date == other.update_date
                && UserInfo.same(reason, other.reason);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(update_date);
        result = result * 31 + UserInfo.hash(reason);
        result = result * 31 + value;
        return result;
    }
}
