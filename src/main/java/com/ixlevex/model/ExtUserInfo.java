package com.ixlevex.model;

import java.io.Serializable;

/**
 * The caller of a video call that arrived by push, built from the push data before any profile
 * is loaded.
 */
public final class ExtUserInfo implements Serializable {
    private int classNum;
    private String userId = "";
    private String nickName = "";
    private int sex;

    public ExtUserInfo() {
    }

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
