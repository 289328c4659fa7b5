/*
 * A themed input dialog that collects one non-empty piece of text and hands it to an
 * IAddMenuClickListener. onCreate wires the clear icon and the cancel and apply buttons to
 * onClick, and registers the dialog as its own TextWatcher. Through that watcher the clear icon is
 * visible only while the field holds text. Apply dismisses the dialog and reports the content,
 * while an empty field only shows a toast and keeps the dialog open.
 */
package com.caldazo.pay.android.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.utils.ToastUtils;

/**
 * Description:添加菜单对话框
 */
public class AddMenuDialog extends Dialog implements View.OnClickListener, TextWatcher {
    private EditText editText;
    /**
     * Optional. When it is null, apply still closes the dialog but the entered text is not passed
     * anywhere.
     */
    private IAddMenuClickListener clickListerner;

    public AddMenuDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_menu);

        editText = findViewById(R.id.edit_text);
        findViewById(R.id.img_clear).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_apply).setOnClickListener(this);
        editText.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // setText("") also fires afterTextChanged, which hides the icon as well.
            case R.id.img_clear:
                editText.setText("");
                v.setVisibility(View.INVISIBLE);
                v.postInvalidate();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_apply:
                doApply();
                break;
        }
    }

    private void doApply() {
        String content = editText.getText().toString();
        // An empty field returns here, leaving the dialog open so the user can type again.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast(getContext(), "输入内容不能为空");
            return;
        }
        // The dialog is dismissed before the listener runs, so the callback receives an
        // already-closing dialog.
        dismiss();
        if (clickListerner != null) {
            clickListerner.onClick(this, content);
        }
    }

    public void setClickListerner(IAddMenuClickListener clickListerner) {
        this.clickListerner = clickListerner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String string = s.toString();
        View view = findViewById(R.id.img_clear);
        if (TextUtils.isEmpty(string)) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.postInvalidate();
    }

    public interface IAddMenuClickListener {
        void onClick(AddMenuDialog editDialog, String content);
    }
}
