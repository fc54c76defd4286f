package com.ixlevex.model;

/**
 * An error reply, {"error_code": -2, "msg": "..."}, or a transport failure turned into one.
 */
public class FmError extends FmBase {
    private int error_code;
    private String msg;

    public FmError() {
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
