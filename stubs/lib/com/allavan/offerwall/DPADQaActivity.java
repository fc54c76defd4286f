// Stand-in for the DPAD offerwall SDK's help screen.
package com.allavan.offerwall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class DPADQaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Offerwall help: rewards arrive after the offer's task is completed.");
        setContentView(text);
    }
}
