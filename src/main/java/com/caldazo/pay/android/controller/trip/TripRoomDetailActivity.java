/*
 * Shows the full details of one hotel room picked from a list. initDataBundle reads the room
 * object and currency symbol from the launching bundle, and initContentView then looks up each
 * view and fills it from that object, mostly from its lowest-price detail. The room must be
 * unpacked before initContentView runs, because with obj still null the first loadURL call throws.
 * Coded fields are compared against the string "1", so any other value, including null, takes the
 * negative or unset branch.
 */
package com.caldazo.pay.android.controller.trip;

import android.os.Bundle;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.controller.trip.entity.ProductHotelRoomList;

/**
* 房间详情
*/
public class TripRoomDetailActivity extends BaseActivity {
    private URLImageView uiv_logo;
    private TextView tv_room_name;
    private TextView tv_room_person_count;
    private TextView tv_room_count;
    private TextView tv_room_bed_count;
    private TextView tv_service_rate;
    private TextView tv_mark;
    private TextView tv_short_desc;
    private TextView tv_ad;
    private TextView tv_pay_type;
    private TextView tv_pay_type_day;
    private TextView tv_cancleable;
    private TextView tv_cancle_days;
    private TextView tv_can_refund;
    private TextView tv_refund_days;
    private TextView tv_order_modify;
    private TextView tv_price;

    /**
     * Room passed in under the "obj" key and read by every setter in initContentView.
     */
    private ProductHotelRoomList obj;
    /**
     * Currency symbol passed in under "symbol", used only as the first argument of the price
     * caption.
     */
    private String symbol;

    @Override
    public int getLayoutID() {
        return R.layout.act_trip_room_detail;
    }

    @Override
    public void initContentView() {
        super.initContentView();
        uiv_logo = (URLImageView) findViewById(R.id.uiv_logo);
        tv_room_name = (TextView) findViewById(R.id.tv_room_name);
        tv_room_person_count = (TextView) findViewById(R.id.tv_room_person_count);
        tv_room_count = (TextView) findViewById(R.id.tv_room_count);
        tv_room_bed_count = (TextView) findViewById(R.id.tv_room_bed_count);
        tv_service_rate = (TextView) findViewById(R.id.tv_service_rate);
        tv_mark = (TextView) findViewById(R.id.tv_mark);
        tv_short_desc = (TextView) findViewById(R.id.tv_short_desc);
        tv_ad = (TextView) findViewById(R.id.tv_ad);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        tv_pay_type_day = (TextView) findViewById(R.id.tv_pay_type_day);
        tv_cancleable = (TextView) findViewById(R.id.tv_cancleable);
        tv_cancle_days = (TextView) findViewById(R.id.tv_cancle_days);
        tv_can_refund = (TextView) findViewById(R.id.tv_can_refund);
        tv_refund_days = (TextView) findViewById(R.id.tv_refund_days);
        tv_order_modify = (TextView) findViewById(R.id.tv_order_modify);
        tv_price = (TextView) findViewById(R.id.tv_price);


        uiv_logo.loadURL(obj.getCover(), R.mipmap.icon_mine_gallery);
        tv_room_name.setText(String.format(getResources().getString(R.string.trip_cap_room_name), obj.getSubProductName()));
        tv_room_person_count.setText(String.format(getResources().getString(R.string.trip_cap_person_count), obj.getNumbers()));
        tv_room_count.setText(String.format(getResources().getString(R.string.trip_cap_room_count), obj.getLowestPriceDetail().getType1Quantity()));
        tv_room_bed_count.setText(String.format(getResources().getString(R.string.trip_cap_bed_count), obj.getLowestPriceDetail().getType2Quantity()));
        // The percent sign is appended after the whole formatted caption rather than coming from
        // the string resource, so a fee of 5 ends the text as "5%" only if the template ends with
        // its value.
        tv_service_rate.setText(String.format(getResources().getString(R.string.trip_cap_service_rate), obj.getServiceFeePay()) + "%");
        // Builds the amenities line: with both flags "1" it reads breakfast, a run of spaces, then
        // broadband; with neither flag set it is empty and clears tv_mark.
        StringBuilder stringBuilder = new StringBuilder("");
        if ("1".equals(obj.getCatFood())) {
            stringBuilder.append("含早餐      ");
        }
        if ("1".equals(obj.getLineWifi())) {
            stringBuilder.append("含宽带服务");
        }
        tv_mark.setText(stringBuilder.toString());
        // Both captions are filled with a single space, so only the label part of each template
        // shows.
        tv_short_desc.setText(String.format(getResources().getString(R.string.trip_cap_short_desc), " "));
        tv_ad.setText(String.format(getResources().getString(R.string.trip_cap_ad), " "));
        // Payment codes 1, 2 and 3 map to guaranteed transaction, instant payment and online
        // reservation; any other code leaves tv_pay_type with whatever text the layout gave it.
        if ("1".equals(obj.getLowestPriceDetail().getPaymentType())) {
            tv_pay_type.setText("担保交易");
        } else if ("2".equals(obj.getLowestPriceDetail().getPaymentType())) {
            tv_pay_type.setText("即时付款");
        } else if ("3".equals(obj.getLowestPriceDetail().getPaymentType())) {
            tv_pay_type.setText("网上预约");
        }
        tv_pay_type_day.setText(String.format(getResources().getString(R.string.trip_cap_day), obj.getLowestPriceDetail().getPaymentTypeDays()));
        // Cancel, refund and edit each show "can" only for "1" and "cannot" for anything else; the
        // day counts beside them are shown exactly as received.
        if ("1".equals(obj.getLowestPriceDetail().getOrderCanCancel())) {
            tv_cancleable.setText("可以");
        } else {
            tv_cancleable.setText("不可以");
        }
        tv_cancle_days.setText(obj.getLowestPriceDetail().getOrderCanCancelDays());
        if ("1".equals(obj.getLowestPriceDetail().getOrderCanRefund())) {
            tv_can_refund.setText("可以");
        } else {
            tv_can_refund.setText("不可以");
        }
        tv_refund_days.setText(obj.getLowestPriceDetail().getOrderCanRefundDays());
        if ("1".equals(obj.getLowestPriceDetail().getOrderCanEdit())) {
            tv_order_modify.setText("可以");
        } else {
            tv_order_modify.setText("不可以");
        }
        // The price shown is the type-1 price of the lowest-price detail, prefixed by the symbol
        // through the template.
        tv_price.setText(String.format(getResources().getString(R.string.trip_cap_room_price), symbol, obj.getLowestPriceDetail().getType1Price()));
    }

    /**
     * These keys must match the extras the room list adapter puts when its detail button is
     * tapped.
     */
    @Override
    public void initDataBundle(Bundle bundle) {
        obj = (ProductHotelRoomList) bundle.getSerializable("obj");
        symbol = bundle.getString("symbol");
    }
}
