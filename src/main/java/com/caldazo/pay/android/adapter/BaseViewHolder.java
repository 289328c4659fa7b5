package com.caldazo.pay.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Holder of one item view of a ViewModle; finds child views by id once and offers chained
 * setters for them.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds item data at its position in the model, with the model's view type.
     */
    protected abstract void onBindData(T data, int position, int viewType);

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
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public BaseViewHolder<T> setImageUrl(int id, String url) {
        ImageView view = getView(id);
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
        getView(id).setOnClickListener(listener);
        return this;
    }
}
