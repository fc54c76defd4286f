/*
 * A plain RelativeLayout for small ad content, with a one-value Direction enum and a code-only
 * constructor.
 */
package com.velretia.ad.layout;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * 小型广告视图 - 适配器把广告内容放进这个布局
 */
public class KSmallLayoutView extends RelativeLayout {

    /** 广告切换方向 */
    public enum Direction {
        LEFT
    }

    public KSmallLayoutView(Context context) {
        super(context);
    }
}
