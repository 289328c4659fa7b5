/*
 * Wraps a search box layout: an edit field, a search icon, a clear icon and a select label, with a
 * style value passed to the layout. Text changes are throttled to at most one per second, then
 * used to toggle the clear icon and passed to OnSearchListener. ClickUtils routes taps to
 * onClickView, which fires the search callbacks and hides the keyboard. The text subscription is
 * dropped when the view leaves the window and rebuilt when it returns. Everything relies on the
 * binding made in onFinishInflate, so setters only work once the view is inflated.
 */
package com.caldazo.pay.android.common.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.rxbinding.widget.RxTextView;
import com.caldazo.pay.android.databinding.SearchBoxBinding;
import com.caldazo.pay.android.utils.InputMethodUtil;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 文本编辑处理View
 */
public class TextSearchView extends FrameLayout {

    private SearchBoxBinding mDataBinding;
    private OnSearchListener mOnSearchListener;
    private OnSelectViewClickListener mOnSelectViewClickListener;
    private Subscription mTextSubscription;
    /**
     * Values for setStyle, handed straight to the binding's style variable.
     */
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_SELECT = 1;


    public TextSearchView(Context context) {
        super(context);
    }

    public TextSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public void setStyle(int style){
        mDataBinding.setStyle(style);
    }
    public void setSelectText(String str){
        mDataBinding.searchSelectTv.setText(str);
    }
    /**
     * Sets a plain click listener on the select label; a view holds only one click listener, so
     * this replaces any earlier one.
     */
    public void setOnSelectViewClickListener(OnClickListener listener){
        mDataBinding.searchSelectTv.setOnClickListener(listener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.search_box, this, true);

        initViews();
        // Must run after the binding exists, since the click targets are views inside it.
        ClickUtils.invokeClick(this, mDataBinding);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only rebuilds after a detach has unsubscribed. On the first attach the subscription from
        // onFinishInflate is still live, so no second one is added.
        if (mTextSubscription != null && mTextSubscription.isUnsubscribed()) {
            initViews();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTextSubscription != null) {
            mTextSubscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }
    private void initViews(){
        //防抖
        mTextSubscription = RxTextView.textChanges(mDataBinding.editMessage)
                .skip(1)
                .throttleLast(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Text is trimmed first, so "  " counts as empty and hides the clear icon.
                        String trim = charSequence.toString().trim();
                        //判断清除按钮展示样式
                        if (TextUtils.isEmpty(trim)){
                            mDataBinding.questImgClear.setVisibility(View.INVISIBLE);
                        }else {
                            mDataBinding.questImgClear.setVisibility(View.VISIBLE);
                        }
                        //回调输入的内容
                        if (mOnSearchListener != null) {
                            mOnSearchListener.onTextChangeSearch(trim);
                        }
                    }
                });

    }

    @BindClick({R.id.edit_message, R.id.quest_img, R.id.quest_img_clear, R.id.search_select_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.edit_message:
                //点击回调
                if (mOnSearchListener != null) {
                    mOnSearchListener.onEditTextClickSearch();
                }
                break;
            case R.id.quest_img:
                //点击回调
                if (mOnSearchListener != null) {
                    // The callback receives the trimmed text.
                    mOnSearchListener.onClickSearch(mDataBinding.editMessage.getText().toString().trim());
                }
                //关闭键盘
                InputMethodUtil.hideInputMethod(getContext(),mDataBinding.editMessage);
                break;
            case R.id.quest_img_clear:
                //清除搜索框
                mDataBinding.editMessage.setText("");
                //点击回调
                if (mOnSearchListener != null) {
                    // Because the field was just cleared, this callback receives an empty string.
                    mOnSearchListener.onClickSearch(mDataBinding.editMessage.getText().toString().trim());
                }
                //关闭键盘
                InputMethodUtil.hideInputMethod(getContext(),mDataBinding.editMessage);
                break;
            case R.id.search_select_tv:
                if (mOnSelectViewClickListener != null){
                    mOnSelectViewClickListener.onSelectViewClick(mDataBinding.searchSelectTv.getText().toString());
                }
                break;
        }
    }
    //外部使用提供能力

    /**
     * 设置搜索框内文字
     *
     * @param text
     */
    public void setSearchText(String text) {
        // The text is trimmed before it is set; a null argument throws.
        mDataBinding.editMessage.setText(text.trim());
    }

    /**
     * 搜索以及输入内容回调
     * @param mOnSearchListener
     */
    public void setOnSearchListener(OnSearchListener mOnSearchListener) {
        this.mOnSearchListener = mOnSearchListener;
    }

    /**
     * Overload taking the typed listener; onClickView calls it with the label's current text.
     */
    public void setOnSelectViewClickListener(OnSelectViewClickListener mOnSelectViewClickListener) {
        this.mOnSelectViewClickListener = mOnSelectViewClickListener;
    }

    /**
     * 搜索及输入内容的回调
     */
    public interface OnSearchListener{
        void onEditTextClickSearch();

        void onTextChangeSearch(String searchText);

        void onClickSearch(String searchText);
    }
    public interface OnSelectViewClickListener{
        void onSelectViewClick(String selectText);
    }


}
