package com.caldazo.pay.android.controller.chat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for the name to search in the roster; the search button hands the text and this dialog to
 * the listener, which closes it.
 */
public class SearchRosterDialog extends Dialog {

    public interface IOnApplyListener {
        void onApply(Dialog dialog, String content);
    }

    private IOnApplyListener mListener;

    public SearchRosterDialog(Context context) {
        super(context);
    }

    public void setListener(IOnApplyListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(getContext());
        input.setHint("Name");
        Button search = new Button(getContext());
        search.setText("Search");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onApply(SearchRosterDialog.this, input.getText().toString().trim());
                }
            }
        });
        layout.addView(input);
        layout.addView(search);
        setContentView(layout);
    }
}
