/*
 * Full-width popup offering copy and translate for a piece of text, placed below or above its
 * anchor view depending on room left on screen. show dims the host window to half alpha and the
 * dismiss listener restores full alpha, so every close path, whether a button or an outside touch,
 * undoes the dimming. Copy puts the text on the clipboard and shows a toast; translate hands the
 * text to TranslateUtil, which runs the request and shows the result dialog.
 */
package com.caldazo.pay.android.translate;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.preference.I18nPreference;

public class Pop extends PopupWindow implements View.OnClickListener {
    private Activity activity;

    private View contentView;

    private String text;

    private int screenHight;

    private View ivUp;
    private View ivDown;

    public Pop(Context context, String text) {
        // The context must be an Activity; the window, window manager and clipboard are all
        // reached through it.
        activity = (Activity) context;
        this.text = text;

        // Measured once at construction and later compared with the anchor's window position in
        // show.
        screenHight = activity.getWindowManager().getDefaultDisplay().getHeight();

        this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_pop, null);
        this.setContentView(contentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        ivDown = contentView.findViewById(R.id.ivDown);
        ivUp = contentView.findViewById(R.id.ivUp);

        // Labels come from I18nPreference by key, with the Chinese text as the fallback.
        TextView tvCopy = (TextView) contentView.findViewById(R.id.tvCopy);
        tvCopy.setOnClickListener(this);
        tvCopy.setText(I18nPreference.getText("2621", "复制"));
        TextView tvTranslate = (TextView) contentView.findViewById(R.id.tvTranslate);
        tvTranslate.setText(I18nPreference.getText("2623", "翻译"));
        tvTranslate.setOnClickListener(this);

        // Outside touches are handled against this drawable, so keeping a transparent background
        // lets tapping outside dismiss the popup without drawing anything.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Restores the dimming applied in show on any kind of dismissal.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Changing the window's alpha fades the whole activity behind the popup.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Every branch dismisses, so a tap always closes the popup.
        switch (v.getId()) {
            case R.id.tvCopy:

                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", text);
                cm.setPrimaryClip(myClip);
                OnlyToast.show(I18nPreference.getText("2629", "文本已复制"));
                dismiss();

                break;
            case R.id.tvTranslate:
                TranslateUtil.translateTextWithDialog(activity, text);
                dismiss();
                break;
            default:
                dismiss();
                break;
        }

    }

    /**
     * 显示在TextView的下方或者上方
     */
    public void show(View parent) {

        // Assumed popup height used only to decide placement.
        int popHeight = parent.getResources().getDimensionPixelOffset(R.dimen.margin_50);

        int[] ints = new int[2];
        parent.getLocationInWindow(ints);

        // Example: screen height 1920, anchor top at 1800, popHeight 150 gives 1950 > 1820, so the
        // popup goes above and shows the down arrow.
        boolean showUp = ints[1] + popHeight > screenHight - 100;
        ivDown.setVisibility(showUp ? View.VISIBLE : View.GONE);
        ivUp.setVisibility(showUp ? View.GONE : View.VISIBLE);

        if (showUp) {
            // Offset from the top of the decor view so the popup ends about 15 px above the
            // anchor.
            this.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, ints[1] - popHeight - 15);
        } else {
            this.showAsDropDown(parent);
        }

        backgroundAlpha(0.5f);
    }


}
