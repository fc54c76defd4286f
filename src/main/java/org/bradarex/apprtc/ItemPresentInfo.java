package org.bradarex.apprtc;

/**
 * A received gift: who sent it and how many boxes.
 */
public class ItemPresentInfo {
    public final String userid;
    public final int giftCnt;

    public ItemPresentInfo(String userid, int giftCnt) {
        this.userid = userid;
        this.giftCnt = giftCnt;
    }
}
