// Stand-in for the DPAD offerwall SDK's help footer under the offer list.
package com.allavan.offerwall;

import android.content.Context;
import android.widget.TextView;

public class DpadQaLayout extends TextView {
    public DpadQaLayout(Context context) {
        super(context);
        setPadding(24, 24, 24, 24);
        setText("Reward missing? Tap the help text above.");
    }
}
