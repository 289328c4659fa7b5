/*
 * Reuses RecorderActivity with the activity_dy_recorder layout and adds a cancel text that closes
 * the screen.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.message.ui.RecorderActivity;

public class DynamicRecorderActivity extends RecorderActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dy_recorder;
    }

    @Override
    protected void init() {
        super.init();
        // cancel_tv comes from activity_dy_recorder and is looked up only after the base init has
        // run.
        TextView cancel_tv = (TextView) findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
