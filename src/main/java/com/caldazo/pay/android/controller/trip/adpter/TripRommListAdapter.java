/*
 * Supplies the rows of a hotel room list, each showing a cover, name and lowest price with a
 * detail and a buy action. setDatas stores the room list and currency symbol together but does not
 * refresh the list, so the caller must notify the adapter afterwards. The detail action starts
 * TripRoomDetailActivity with the room and symbol as extras, while the buy action is handed to the
 * RoomDetailListener the owner set, if any.
 */
package com.caldazo.pay.android.controller.trip.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.controller.trip.TripRoomDetailActivity;
import com.caldazo.pay.android.controller.trip.entity.ProductHotelRoomList;

import java.util.ArrayList;

public class TripRommListAdapter extends BaseAdapter {
    /**
     * Used for inflation, resources and starting activities; the detail click casts it to
     * Activity, so it must be one.
     */
    public Context context;
    private ArrayList<ProductHotelRoomList> datas;
    /**
     * Optional; while it is null the buy button does nothing.
     */
    private RoomDetailListener roomDetailListener;
    private String symbol;

    /**
     * Callback through which the owning screen handles buying the room of the tapped row.
     */
    public interface RoomDetailListener {
        void buyRoomDetail(ProductHotelRoomList obj);
    }

    public TripRommListAdapter(Context ctx) {
        context = ctx;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setDatas; getItem has
        // no such guard.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        URLImageView uiv_img;
        TextView tv_room_title; // 酒店房间名字
        TextView tv_room_price; // 价格
        TextView tv_room_detail; // 查看详情
        TextView tv_room_buy_detail; // 立即购买
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row creates its holder and stores it as the tag; recycled rows take that holder
        // back, so view lookups run once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.trip_room_item, null, false);
            convertView.setTag(holder);
            holder.uiv_img = (URLImageView) convertView.findViewById(R.id.uiv_img);
            holder.tv_room_title = (TextView) convertView.findViewById(R.id.tv_room_title);
            holder.tv_room_price = (TextView) convertView.findViewById(R.id.tv_room_price);
            holder.tv_room_detail = (TextView) convertView.findViewById(R.id.tv_room_detail);
            holder.tv_room_buy_detail = (TextView) convertView.findViewById(R.id.tv_room_buy_detail);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final ProductHotelRoomList info = datas.get(position);
        holder.uiv_img.loadURL(info.getCover(), R.mipmap.icon_mine_gallery);
        holder.tv_room_title.setText(info.getSubProductName());
        // The lowest price is turned into a string by concatenation, so the template receives both
        // symbol and price as strings.
        holder.tv_room_price.setText(String.format(context.getResources().getString(R.string.trip_product_price), symbol, "" + info.getLowestPrice()));

        // 房间详情
        holder.tv_room_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TripRoomDetailActivity.class);
                // The room travels as a Serializable extra under "obj", the key the detail
                // activity reads back.
                intent.putExtra("obj", info);
                intent.putExtra("symbol", symbol);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.inside_translate, R.anim.outside_translate);
            }
        });

        // 购买操作
        holder.tv_room_buy_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomDetailListener != null) {
                    roomDetailListener.buyRoomDetail(info);
                }
            }
        });
        return convertView;
    }

    public void setDatas(ArrayList<ProductHotelRoomList> datas, String symbol) {
        this.datas = datas;
        this.symbol = symbol;
    }

    public void setRoomDetailListener(RoomDetailListener roomDetailListener) {
        this.roomDetailListener = roomDetailListener;
    }
}
