/*
 * Builds product rows, each with a quantity stepper. Per-row counts live in countMap, which the
 * constructor seeds from each product's count. A click on minus or plus updates the map, the
 * ProductEntity and the row text, then passes the whole map to OnPriceChangeListener so the caller
 * can recompute a total. The minus button is disabled once a row's count is zero.
 */
package com.caldazo.pay.android.controller.region.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.utils.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayProductAdapter extends ArrayAdapter<ProductEntity> {
    private int resource;
    private Context mContext;
    private List<ProductEntity> mData;
    private LayoutInflater mInflater;
    /**
     * Keyed by row position, not by product id; filled once in the constructor, so it holds only
     * positions present in the list at that time.
     */
    private Map<Integer,Integer> countMap = new HashMap<>();
    private OnPriceChangeListener listener;
    public PayProductAdapter(Context context, int resource, List<ProductEntity> objects,OnPriceChangeListener listener) {
        super(context, resource, objects);
        this.mContext = context;
        this.mData = objects;
        this.resource = resource;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        for (int i = 0;i<mData.size();i++){
            countMap.put(i,mData.get(i).count);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given; the child lookups below run on every call,
        // recycled or not.
        if (convertView == null){
            convertView = mInflater.inflate(resource,parent,false);
            DataBindingUtil.bind(convertView);
        }
        final ProductEntity model = mData.get(position);
        final ImageView reduce_img = (ImageView)convertView.findViewById(R.id.reduce_img);
        final ImageView pro_add_img =(ImageView)convertView.findViewById(R.id.pro_add_img);
        final TextView pro_count_tv = (TextView) convertView.findViewById(R.id.pro_count_tv);
        final TextView pro_price_and_unit_tv = (TextView) convertView.findViewById(R.id.pro_price_and_unit_tv);
        TextView product_name_tv =(TextView)convertView.findViewById(R.id.product_name_tv);

        product_name_tv.setText(model.productName);

        pro_price_and_unit_tv.setText(DateUtils.getAmount(model.productPrice) + " " + model.productCurrencyCode);

        pro_count_tv.setText(countMap.get(position)+"");
        Integer current = countMap.get(position);
        // A null or zero count disables minus and shows the disabled icon. For example, a count of
        // 2 enables it and a count of 0 disables it.
        reduce_img.setEnabled(current != null && current > 0);
        reduce_img.setImageResource(current != null && current > 0 ? R.drawable.icon_decrease : R.drawable.icon_decrease_disable);

        // Listeners are set again on every bind so that a recycled row captures the current
        // position and model, not those of the row it last showed.
        reduce_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = countMap.get(position);
                count--;
                // Reaching zero disables the button, so the UI cannot take a count below zero.
                // Example: count 1, tap gives 0, and the button turns off.
                if (count == 0){
                    reduce_img.setEnabled(false);
                    reduce_img.setImageResource(R.drawable.icon_decrease_disable);
                }else {
                    reduce_img.setImageResource(R.drawable.icon_decrease);
                }
                pro_count_tv.setText(count+"");
                countMap.put(position,count);
                model.setCount(count);
                // Sends the full position-to-count map, not only the changed entry.
                listener.setPrice(countMap);
            }
        });

        pro_add_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = countMap.get(position);
                count++;
                // Any increase makes the count positive, so minus is re-enabled without checking.
                reduce_img.setEnabled(true);
                reduce_img.setImageResource(R.drawable.icon_decrease);
                pro_count_tv.setText(count+"");
                countMap.put(position,count);
                model.setCount(count);
                listener.setPrice(countMap);
            }
        });
        return convertView;
    }
    /**
     * Callback receiving all current quantities, keyed by row position.
     */
    public interface OnPriceChangeListener{
        void setPrice(Map<Integer,Integer> list);
    }
}
