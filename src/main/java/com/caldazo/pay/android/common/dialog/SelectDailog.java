/*
 * Bottom dialog holding a PickerView of strings and an A-Z letter bar for currency lists. The
 * picker's onSelect stores the highlighted string in text. The select button passes text to
 * IPickerResultHandler, and both buttons then call the optional IOnClickListerner with the dialog
 * and tag; neither button closes the dialog in this class. In CURRENCY mode, show sorts the list
 * by the word after the first space, and touching a letter jumps to the first entry whose such
 * word starts with it. setData replaces the list used at the next show.
 */
package com.caldazo.pay.android.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.LetterBarView;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectDailog
        implements View.OnClickListener, PickerView.OnSelectListener {

    private Object tag;
    private Context         context;
    private List<String>    datas;
    private Dialog          dialog;
    private PickerView      pickerView;
    private IOnClickListerner onClickListerner;
    private TextView        titleView;
    private IPickerResultHandler handler;
    private String          text;
    private LetterBarView     mLetterBarView;
    /**
     * Only CURRENCY changes behaviour; DEFAULT keeps the list order and leaves the letter bar as
     * the layout has it.
     */
    private SelectType mSelectType = SelectType.DEFAULT;

    public SelectDailog(Context context, IPickerResultHandler handler, List<String> datas) {
        this.context = context;
        this.datas = datas;
        this.handler = handler;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_selector);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_anima);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is taken from UIUtils.getScreenWidth, and gravity places the dialog at the
            // bottom.
            lp.width = UIUtils.getScreenWidth();
            window.setAttributes(lp);
        }
        pickerView = (PickerView) dialog.findViewById(R.id.pickerView);
        pickerView.setOnSelectListener(this);
        titleView = (TextView) dialog.findViewById(R.id.tv_title);

        TextView cancle = (TextView) dialog.findViewById(R.id.tv_cancle);
        cancle.setText(I18nPreference.getText("1447"));
        cancle.setOnClickListener(this);

        TextView select = (TextView) dialog.findViewById(R.id.tv_select);
        select.setText(I18nPreference.getText("1462"));
        select.setOnClickListener(this);

        mLetterBarView = (LetterBarView) dialog.findViewById(R.id.letter_view);
        mLetterBarView.setTextColor(Color.BLACK);
        mLetterBarView.setTextSize(20);
        mLetterBarView.setLetters(new String[]{"A","B","C","D","E","F","G","H","I","J","K","L",
                "M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"});
        mLetterBarView.setOnTouchingLetterChangedListener(new LetterBarView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Reads datas at touch time, so it sees setData and sorting. For letter "D", the
                // entry "USD Dollar" is tested as "Dollar" and matches; startsWith is
                // case-sensitive, so "dollar" would not match.
                if(datas != null){
                    for(String data:datas){
                        // 含空格时按空格后的部分匹配首字母
                        String name = data;
                        if(name.contains(" ")){
                            name = name.split(" ")[1];
                        }
                        if(name.startsWith(s)){
                            pickerView.setSelected(data);
                            // Stops at the first match in the current list order, which in
                            // CURRENCY mode is the sorted order.
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // text holds the last string reported by onSelect; if the picker has reported none, null
        // is passed to the handler.
        if (v.getId() == R.id.tv_select) {
            handler.onPickerResult(pickerView, text);
        }
        // Runs for both buttons, and for select after the handler, so the listener is where the
        // dialog is closed.
        if (onClickListerner != null) {
            onClickListerner.onClickButton(v, dialog, tag);
        }
    }

    @Override
    public void onSelect(PickerView view, String selected) {
        text = selected;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Takes effect at the next show, which hands the list to the picker.
     */
    public void setData(ArrayList<String> datas) {
        this.datas = datas;
    }

    public void show(String string) {
        // Sorts in place the list passed to the constructor or to setData, so the caller's list is
        // reordered too.
        if(mSelectType == SelectType.CURRENCY){
            sortCurrency();
        }
        pickerView.setData(datas);
        pickerView.setCanScroll(true);
        pickerView.setSelected(string);
        dialog.show();
    }

    public void show() {
        // datas.get(0) is read before show sorts, so in CURRENCY mode the preselected entry is the
        // first in unsorted order. An empty list throws IndexOutOfBoundsException here.
        show(datas.get(0));
    }

    /**
     * @param tag tag
     */
    public void setTag(Object tag) {
        // Stored in both places: onClick passes the field, and the no-argument setTag reads the
        // picker's copy.
        this.tag = tag;
        pickerView.setTag(tag);
    }

    public void setSelectType(SelectType selectType){
        this.mSelectType = selectType;
        // Setting DEFAULT afterwards does not hide the bar again.
        if(mSelectType == SelectType.CURRENCY){
            mLetterBarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the tag of the picker view.
     *
     * @return Object
     */
    public Object setTag() {
        return pickerView.getTag();
    }

    /**
     * @param onClickListerner onClickListerner
     */
    public void setOnClickListerner(IOnClickListerner onClickListerner) {
        this.onClickListerner = onClickListerner;
    }

    private void sortCurrency(){
        if(datas != null){
            Collections.sort(datas, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    // An entry with a space is compared by its second word. For example,
                    // "CNY Yuan" and "USD Dollar" are compared as "Yuan" and
                    // "Dollar".
                    if(s1.contains(" ")){
                        s1 = s1.split(" ")[1];
                    }
                    if(s2.contains(" ")){
                        s2 = s2.split(" ")[1];
                    }
                    // Case-insensitive, so "Yuan" and "yuan" compare equal and keep their order,
                    // because Collections.sort is stable.
                    return s1.compareToIgnoreCase(s2);
                }
            });
        }
    }

    public enum SelectType{
        DEFAULT,CURRENCY;
    }

}
