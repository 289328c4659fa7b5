/*
 * Lists the comments of one dynamic inside a RecyclerView. setComments stores the colour,
 * presenter, row position and dynamic id, then refreshes the adapter. When a row is bound, it
 * passes those current values to its CommentBean before the text is read, so values from a later
 * setComments reach only rows bound after that call.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.dynamic.bean.CommentBean;
import com.caldazo.pay.android.controller.dynamic.vp.IDynamicContact;
import com.caldazo.pay.android.databinding.VhItemCommentBinding;
import com.caldazo.pay.android.translate.TranslateUtil;

import java.util.List;

public class CommentLayout extends RecyclerView {
    private int color;
    private IDynamicContact.IPreseter preseter;
    private int dataPosition;
    private String dynamicId;
    private DataBindingRecyclerAdapter<CommentBean> adapter;

    public CommentLayout(Context context) {
        super(context);
        init();
    }

    /**
     * Shared by all three constructors.
     */
    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter = new DataBindingRecyclerAdapter<CommentBean>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int itemCount, CommentBean item) {
                VhItemCommentBinding commentBinding = (VhItemCommentBinding) holder.getDataBinding();
                item.init(color,preseter,dataPosition,CommentLayout.this.dynamicId);
                // A transparent highlight hides the press colour on clickable spans, and
                // LinkMovementMethod lets those spans receive clicks.
                commentBinding.tvContent.setHighlightColor(Color.TRANSPARENT);
                commentBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                commentBinding.tvContent.setText(item.getCommentInfo());
                // Translation setup gets the raw comment content, not the built comment info.
                TranslateUtil.translasteInit(commentBinding.tvContent,item.getContent());
            }
            @Override
            public int getItemLayoutId(int i, CommentBean item) {
                return R.layout.vh_item_comment;
            }
        }) ;
        // The nested list does not take focus itself.
        setFocusable(false);
    }

    public CommentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
       init();
    }

    public void setComments(List<CommentBean> commentBeans,int color,IDynamicContact.IPreseter preseter, int dataPosition,String dynamicId){
        this.color = color;
        this.preseter = preseter;
        this.dataPosition = dataPosition;
        this.dynamicId = dynamicId;
        adapter.refresh(commentBeans);
    }

}
