/*
 * Binds a list of merchant entries to recycled list rows showing a cover image, live tag, rating,
 * price line, type, area, distance and discount. The adapter keeps and mutates the very list given
 * to its constructor: add appends and refresh replaces, each followed by notifyDataSetChanged.
 * getView reuses rows through a ViewHolder stored in the view tag, so every field is either set or
 * explicitly cleared to avoid showing a previous entry's data. When type is 1, each row's edit
 * icon is shown, tagged with its position and wired to the edit listener so the handler can find
 * the clicked entry.
 */
package com.caldazo.pay.android.controller.region;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.ToolUtils;

import java.util.List;

public class RegionAdapter extends BaseAdapter {

    private Context context;
    private List<ProduceInfo> produceInfoList;
    private View.OnClickListener shareOnClickLister;
    private View.OnClickListener favouriteOnClickLister;
    private View.OnClickListener editOnClicLisenter;
    private int type;

    public RegionAdapter(Context context, List<ProduceInfo> produceInfoList) {
        this.context = context;
        this.produceInfoList = produceInfoList;
    }

    /**
     * A null list is ignored with no redraw; otherwise the entries are appended after the current
     * ones.
     */
    public void add(List<ProduceInfo> mList) {
        if (mList != null) {
            produceInfoList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears first, so passing null or an empty list empties the adapter, and the redraw runs in
     * every case.
     */
    public void refresh(List<ProduceInfo> mList) {
        produceInfoList.clear();
        if (mList != null) {
            produceInfoList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 while the list is null, so an adapter built with a null list draws no rows.
        return produceInfoList == null ? 0 : produceInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return produceInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id names whichever entry currently sits there.
        return position;
    }

    public void setShareOnClickLister(View.OnClickListener shareOnClickLister) {
        this.shareOnClickLister = shareOnClickLister;
    }

    public void setFavouriteOnClickLister(View.OnClickListener favouriteOnClickLister) {
        this.favouriteOnClickLister = favouriteOnClickLister;
    }

    /**
     * Only rows bound after this call pick up the listener; visible rows keep the old one until
     * they are rebound.
     */
    public void setEditOnClicLisenter(View.OnClickListener editOnClicLisenter) {
        this.editOnClicLisenter = editOnClicLisenter;
    }

    /**
     * getView only checks for the value 1, which shows the edit icon; any other value hides it.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its child views are looked up once, then cached in the tag;
        // recycled rows reuse those lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_region, null, false);
            holder = new ViewHolder();
            holder.item_img = (URLImageView) convertView.findViewById(R.id.item_img);
            holder.livetag_iv = (ImageView) convertView.findViewById(R.id.livetag_iv);

            holder.item_rating = (RatingBar) convertView.findViewById(R.id.item_rating);
            holder.item_text_01 = (TextView) convertView.findViewById(R.id.item_text_01);
            holder.item_text_02 = (TextView) convertView.findViewById(R.id.item_text_02);
            holder.merchant_type_tv = (TextView) convertView.findViewById(R.id.merchant_type_tv);
            holder.item_text_03 = (TextView) convertView.findViewById(R.id.item_text_03);
            holder.item_text_04 = (TextView) convertView.findViewById(R.id.item_text_04);
            holder.item_text_07 = (TextView) convertView.findViewById(R.id.item_text_07);
            holder.item_discount_tv = (TextView) convertView.findViewById(R.id.item_discount_tv);
            holder.item_sales_volume_tv = (TextView) convertView.findViewById(R.id.item_sales_volume_tv);
            holder.item_comment_num_tv = (TextView) convertView.findViewById(R.id.item_comment_num_tv);
            holder.item_type_tv = (TextView) convertView.findViewById(R.id.item_type_tv);
            holder.item_live_iv = (ImageView) convertView.findViewById(R.id.item_live_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProduceInfo produceInfo = produceInfoList.get(position);
        // merchantImage holds several URLs separated by '|'; the first one is the cover
        String[] mImgStrs = produceInfo.merchantImage.split("\\|");
        holder.item_img.loadURL(mImgStrs[0], R.mipmap.ic_launcher);
        if ("1".equals(produceInfo.ifLiveNow)) {
            holder.livetag_iv.setVisibility(View.VISIBLE);
        } else {
            holder.livetag_iv.setVisibility(View.GONE);
        }
        holder.item_text_01.setText(produceInfo.merchantName);

        // An empty score resets the bar to 0 so a recycled row doesn't keep the last rating;
        // otherwise the text is parsed as a float.
        if (TextUtils.isEmpty(produceInfo.totalScore)) {
            holder.item_rating.setRating(0f);
        } else {
            holder.item_rating.setRating(Float.valueOf(produceInfo.totalScore));
        }

        StringBuffer content = new StringBuffer();
        if (!TextUtils.isEmpty(produceInfo.merchantPrice)) {
            content.append(ToolUtils.formatMoney(produceInfo.merchantPrice));
        }
        if (!TextUtils.isEmpty(produceInfo.mchCurrencyCode)) {
            content.append(" " + produceInfo.mchCurrencyCode);
        }
        // The slash and localized suffix are always appended, so with no price and no currency the
        // line is just that suffix.
        content.append("/" + I18nPreference.getText("2516"));
        holder.item_text_02.setText(content.toString());

        if (!TextUtils.isEmpty(produceInfo.merchantTypeName)) {
            holder.merchant_type_tv.setText(produceInfo.merchantTypeName);
        } else {
            holder.merchant_type_tv.setText("");
        }
        if (!TextUtils.isEmpty(produceInfo.commentNum)) {
            holder.item_comment_num_tv.setText(produceInfo.commentNum);

        } else {
            holder.item_comment_num_tv.setText("");
        }
        if (!TextUtils.isEmpty(produceInfo.salesVolume)) {
            holder.item_sales_volume_tv.setText(I18nPreference.getText("1684") + produceInfo.salesVolume);
        } else {
            holder.item_sales_volume_tv.setText("");
        }
        if (!TextUtils.isEmpty(produceInfo.type)) {
            if ("0".equals(produceInfo.type)) {
                holder.item_type_tv.setText(I18nPreference.getText("2175"));
            } else {
                holder.item_type_tv.setText(I18nPreference.getText("2352"));
            }
        } else {
            holder.item_type_tv.setText("");
        }
        if (!TextUtils.isEmpty(produceInfo.areaCode)) {
            holder.item_text_03.setText(produceInfo.areaCode);

        } else {
            holder.item_text_03.setText("");
        }

        if (!TextUtils.isEmpty(produceInfo.distance)) {
            holder.item_text_04.setText(produceInfo.distance);
        } else {
            holder.item_text_04.setText("");
        }
        // Both discount views stay hidden unless the value is non-empty, not 0.000, and greater
        // than zero.
        if (!TextUtils.isEmpty(produceInfo.discount) && !"0.000".equals(produceInfo.discount)) {

            if (Float.parseFloat(produceInfo.discount) > 0) {
                // Language id 1 shows the getOneAmount text with a localized suffix. Other
                // languages show a badge of 100 minus ten times the discount: 8.5 gives 85 and a
                // badge of 15.0. Values of 10 or more hide both views.
                if (1 == CommonPreference.getLanguageId()) {
                    holder.item_discount_tv.setVisibility(View.GONE);
                    holder.item_text_07.setVisibility(View.VISIBLE);
                    holder.item_text_07.setText(DateUtils.getOneAmount(produceInfo.discount) + " " + I18nPreference.getText("2487"));
                } else if (Float.parseFloat(produceInfo.discount) * 10 < 100) {
                    float discount = 100 - Float.parseFloat(produceInfo.discount) * 10;
                    holder.item_discount_tv.setVisibility(View.VISIBLE);
                    holder.item_text_07.setVisibility(View.GONE);
                    holder.item_discount_tv.setText(discount + "");
                } else {
                    holder.item_text_07.setVisibility(View.GONE);
                    holder.item_discount_tv.setVisibility(View.GONE);
                }
            } else {
                holder.item_text_07.setVisibility(View.GONE);
                holder.item_discount_tv.setVisibility(View.GONE);
            }
        } else {
            holder.item_text_07.setVisibility(View.GONE);
            holder.item_discount_tv.setVisibility(View.GONE);
        }
        // The position tag is refreshed on every bind so the click handler reads the row's current
        // position, not the one it was first inflated for.
        holder.item_live_iv.setTag(position);
        if (type == 1) {
            holder.item_live_iv.setVisibility(View.VISIBLE);
            holder.item_live_iv.setOnClickListener(editOnClicLisenter);
        } else {
            holder.item_live_iv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's child views so rebinding skips findViewById.
     */
    private class ViewHolder {

        public URLImageView item_img;
        public ImageView livetag_iv;
        public RatingBar item_rating;
        public TextView item_text_01;
        public TextView item_text_02;
        public TextView merchant_type_tv;
        public TextView item_text_03;
        public TextView item_text_04;
        public TextView item_text_07;
        public TextView item_discount_tv;
        public TextView item_sales_volume_tv;
        public TextView item_comment_num_tv;
        public TextView item_type_tv;

        public ImageView item_live_iv;
    }
}
