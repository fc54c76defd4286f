package com.ixlevex.model;

/**
 * The point gifts a user can send, in the order the gift dialog shows them.
 */
public final class GiftItemsInfo {
    private static final int[] GIFT_ITEM_POINTS = {100, 300, 500, 1000, 3000, 5000};

    private GiftItemsInfo() {
    }

    public static int[] getGiftItemPoints() {
        return GIFT_ITEM_POINTS.clone();
    }

    /**
     * @return the index of the gift worth this many points, or -1 when no gift has that value
     */
    public static int getGiftItemId(int point) {
        for (int i = 0; i < GIFT_ITEM_POINTS.length; i++) {
            if (GIFT_ITEM_POINTS[i] == point) {
                return i;
            }
        }
        return -1;
    }
}
