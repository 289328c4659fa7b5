package com.caldazo.pay.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Holder of one item view of a ViewModle; finds child views by id once and offers chained
 * setters for them.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    protected Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * Binds item data at its position in the model, with the model's view type.
     */
    protected abstract void onBindData(T data, int position, int viewType);

    /**
     * A partial bind (the adapter was notified with a payload); by default a full bind.
     */
    public void onBindData(T data, int position, int viewType, List<Object> payloads) {
        onBindData(data, position, viewType);
    }

    /**
     * The holder's view left the window (the adapter hands this on).
     */
    public void onDetachedFromWindow() {
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public BaseViewHolder<T> setText(int id, CharSequence text) {
        return setText((TextView) getView(id), text);
    }

    public BaseViewHolder<T> setText(TextView view, CharSequence text) {
        view.setText(text);
        return this;
    }

    public BaseViewHolder<T> setImageUrl(int id, String url) {
        return setImageUrl((ImageView) getView(id), url);
    }

    public BaseViewHolder<T> setImageUrl(ImageView view, String url) {
        Glide.with(itemView.getContext()).load(url).into(view);
        return this;
    }

    public ImageView setImageView(int id) {
        return getView(id);
    }

    public BaseViewHolder<T> setVisable(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder<T> setOnClickListner(int id, View.OnClickListener listener) {
        return setOnClickListner(getView(id), listener);
    }

    public BaseViewHolder<T> setOnClickListner(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
}
