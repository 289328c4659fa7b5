/*
 * Shows a full-width dialog at the bottom of the screen with girl, boy and all rows plus a cancel
 * row, and passes the chosen row to a PeopleResultListener. The constructor calls show(), which
 * runs onCreate. onCreate inflates the layout, connects each row to onClick and sizes the window.
 * Each click is then handled according to the view id.
 */
package com.caldazo.pay.android.controller.mine.view;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.databinding.DialogPeopleNearbyBinding;

public class PeopleNearbyDialog extends AlertDialog implements View.OnClickListener{

    private PeopleResultListener mPeopleResultListener;
    private Context context;

    public PeopleNearbyDialog(Context context, PeopleResultListener mPeopleResultListener) {
        super(context);
        // show() runs before the fields are assigned, so onCreate must not read
        // mPeopleResultListener or context. The listener is read only later in onClick, and by
        // then it is set.
        this.show();
        this.mPeopleResultListener = mPeopleResultListener;
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initView();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding together with MATCH_PARENT width lets the content reach both screen
        // edges. The transparent background lets the layout's own background show.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparent);
    }
    public void initView() {
        setCanceledOnTouchOutside(false);
        DialogPeopleNearbyBinding binding= DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_people_nearby, null, true);
        setContentView(binding.getRoot());
        binding.girlLayout.setOnClickListener(this);
        binding.boyLayout.setOnClickListener(this);
        binding.allLayout.setOnClickListener(this);
        binding.canelLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each choice row only calls the listener, and skips it when the listener is null, so the
        // dialog stays open. Only the cancel row dismisses it.
        switch (view.getId()){
            case R.id.girl_layout:
                if(mPeopleResultListener != null) mPeopleResultListener.onGirlClickListener();
                break;
            case R.id.boy_layout:
                if(mPeopleResultListener != null) mPeopleResultListener.onBoyClickListener();
                break;
            case R.id.all_layout:
                if(mPeopleResultListener != null) mPeopleResultListener.onAllClickListener();
                break;
            case R.id.canel_layout:
                this.dismiss();
                break;
        }
    }

    public interface PeopleResultListener{
        void onGirlClickListener();
        void onBoyClickListener();
        void onAllClickListener();
    }
}
