// Stand-in for the DPAD offerwall SDK's offer detail dialog.
package com.allavan.offerwall;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavan.offerwall.bean.DPAdInfo;

import kit.core.base.listener.FilteredClickListener;

public class DPDetailDialog extends Dialog {
    private final Button confirm;

    public DPDetailDialog(Context context, DPAdInfo info) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(info.getTitle());
        TextView description = new TextView(context);
        description.setText(info.getDescription());
        confirm = new Button(context);
        confirm.setText(info.getRwd());
        layout.addView(title);
        layout.addView(description);
        layout.addView(confirm);
        setContentView(layout);
    }

    public void setonConfirmListener(FilteredClickListener listener) {
        confirm.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }
}
