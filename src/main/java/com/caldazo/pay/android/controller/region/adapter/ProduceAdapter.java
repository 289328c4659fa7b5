/*
 * Builds product management rows showing name, price, currency, unit, description, postage, stock
 * and an image flipper. Each row also has shelf toggle, update and delete buttons whose taps go to
 * ShelvesListener. The adapter starts empty, and items are added through ArrayAdapter's own
 * methods. A ViewHolder is attached as the view tag, but its views are still looked up on every
 * bind. The shelf state string decides whether the toggle and update buttons appear.
 */
package com.caldazo.pay.android.controller.region.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.ImageFlipperView;
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.utils.DateUtils;

public class ProduceAdapter extends ArrayAdapter<ProductEntity> {

    private LayoutInflater mInflater;
    /**
     * Overwritten on every getView call, so it refers only to the row currently being bound.
     */
    private ViewHolder mViewHolder;
    private ProduceAdapter.ShelvesListener listener;


    public ProduceAdapter(Context context, ProduceAdapter.ShelvesListener listener) {
        // Resource 0 and no initial list, because getView inflates its own layout and items are
        // added later.
        super(context, 0);
        this.listener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.product_item_layout, parent, false);
            DataBindingUtil.bind(convertView);
            mViewHolder = new ViewHolder();
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final ProductEntity model = getItem(position);

        // Views are found again even for a recycled row, so the holder's fields are refreshed on
        // each bind.
        mViewHolder.on_off_shelves_iv = (ImageView)convertView.findViewById(R.id.on_off_shelves_iv);
        mViewHolder.update_iv = (ImageView)convertView.findViewById(R.id.update_product_iv);
        mViewHolder.delete_iv = (ImageView)convertView.findViewById(R.id.delete_product_iv);

        ImageView on_off_shelves_iv = mViewHolder.on_off_shelves_iv;
        final String onOrOffShelves = model.getOnOrOffShelves();

        // Only "0" or "1" shows the shelf toggle and update buttons; null or any other value hides
        // both.
        if ("0".equals(onOrOffShelves)||"1".equals(onOrOffShelves)){

            on_off_shelves_iv.setVisibility(View.VISIBLE);
            mViewHolder.update_iv.setVisibility(View.VISIBLE);

            // "0" shows the off-shelves icon and "1" the on-shelves icon.
            if ("0".equals(onOrOffShelves)){
                on_off_shelves_iv.setImageResource(R.drawable.icon_product_off_shelves);
            }else {
                on_off_shelves_iv.setImageResource(R.drawable.icon_product_on_shelves);
            }

        }else {

            on_off_shelves_iv.setVisibility(View.GONE);
            mViewHolder.update_iv.setVisibility(View.GONE);

        }

        on_off_shelves_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener !=null){
                    // A tap in state "0" calls offShelvesFlag, and any other state calls
                    // onShelvesFlag. The toggle is visible only in states "0" and "1".
                    if ("0".equals(onOrOffShelves)){
                        listener.offShelvesFlag(model.getId());
                    }else {
                        listener.onShelvesFlag(model.getId());
                    }

                }
            }
        });


        mViewHolder.update_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener !=null){
                    // Update and delete report the row position, not the product id, so the caller
                    // resolves the item from its own position.
                    listener.updateProduct(position);
                }
            }
        });

        mViewHolder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener !=null){
                   // The position is the one captured at bind time for this row.
                   listener.deleteProduct(position);
                }
            }
        });

        mViewHolder.name = (TextView) convertView.findViewById(R.id.product_name_tv);
        mViewHolder.price = (TextView) convertView.findViewById(R.id.product_price_tv);
        mViewHolder.currency_unit_price = (TextView) convertView.findViewById(R.id.product_currency_unit_price);
        mViewHolder.imageFlipper = (ImageFlipperView) convertView.findViewById(R.id.image_flipper);
        mViewHolder.product_index_layout = (LinearLayout) convertView.findViewById(R.id.product_index_layout);
        mViewHolder.unit = (TextView) convertView.findViewById(R.id.product_unit);
        mViewHolder.des = (TextView) convertView.findViewById(R.id.product_des);
        mViewHolder.postage = (TextView) convertView.findViewById(R.id.postage_price_tv);

        mViewHolder.postageUnit = (TextView) convertView.findViewById(R.id.postage_unit_tv);
        mViewHolder.stock_tv =  (TextView) convertView.findViewById(R.id.stock_tv);
        // Any exception thrown while filling the texts or the flipper is printed and ends this
        // block early, but the stock text below is still set.
        try {
            mViewHolder.name.setText(model.productName);
            mViewHolder.price.setText(DateUtils.getAmount(model.productPrice));
            mViewHolder.currency_unit_price.setText(model.symbol + " " + model.productCurrencyCode);
            mViewHolder.unit.setText(model.unit);
            mViewHolder.des.setText(model.productDesc);
            mViewHolder.postage.setText(model.postage+"");
            mViewHolder.postageUnit.setText(model.symbol + " " + model.productCurrencyCode);

            // When productImg is null or empty, the flipper is hidden so a recycled row's images
            // are not shown.
            if (!TextUtils.isEmpty(model.productImg)) {
                mViewHolder.imageFlipper.setVisibility(View.VISIBLE);
                // split takes a regex, so the pipe is escaped. Example: "a.jpg|b.jpg" gives two
                // images.
                String[] images = model.productImg.split("\\|");
                // Auto flipping is switched off before the image array is handed over.
                mViewHolder.imageFlipper.isAutoFlipper(false).setData(images);
            } else {
                mViewHolder.imageFlipper.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Stock is shown only when needStock is exactly 1; any other value shows "--".
        if (model.needStock == 1){
            mViewHolder.stock_tv.setText(model.stock+"");
        }else {
            mViewHolder.stock_tv.setText("--");
        }

        return convertView;

    }

    /**
     * Cache of the row's child views, reattached through the view tag.
     */
    class ViewHolder {
        TextView name;
        TextView price;
        TextView unit;
        TextView des;
        TextView currency_unit_price;
        ImageFlipperView imageFlipper;
        LinearLayout product_index_layout;
        ImageView on_off_shelves_iv;
        ImageView update_iv;
        ImageView delete_iv;
        TextView postage;
        TextView postageUnit;
        TextView stock_tv;

    }

    /**
     * The shelf callbacks take the product id, while update and delete take the row position.
     */
    public interface ShelvesListener{
        void offShelvesFlag(String productId);
        void onShelvesFlag(String productId);
        void updateProduct(int position);
        void deleteProduct(int position);
    }
}
