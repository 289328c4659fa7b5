/*
 * A holder that inflates rv_item_empty_data into the parent without attaching it, then binds no
 * data to that view.
 */
package com.caldazo.pay.android.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class SpaceViewHolder extends BaseViewHolder {

    public SpaceViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_empty_data, parent, false));
    }

    @Override
    protected void onBindData(Object data, int position, int viewType) {

    }
}
