/*
 * Lets the user pick how many rooms to book for each dated price entry and hands the chosen
 * entries back to the host activity. newInstance packs the price list and currency symbol into the
 * arguments, and onViewCreated reads them back into datas and builds the list and a drop-down.
 * Tapping a row's count opens the drop-down with choices from 0 up to that entry's quantity and
 * records the row in position. Picking a value writes it onto that entry. Confirming collects the
 * entries with a non-zero count, stamps each with the symbol and passes them to the host's
 * assertprd.
 */
package com.caldazo.pay.android.controller.trip;

import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.trip.entity.ProductPriceSub;
import com.caldazo.pay.android.controller.trip.widget.DropDownForTripView;
import com.caldazo.pay.android.controller.trip.widget.SelectPrdInfo;
import com.caldazo.pay.android.databinding.RecyclerItemDropDownRoomnumBinding;
import com.caldazo.pay.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectRoomDialogFragment extends DialogFragment implements View.OnClickListener {
    private RoomListAdapter mAdapter;
    private ListView mLv;
    private ImageButton mIbtnClose;
    /**
     * Rows shown in the dialog; room counts picked in the drop-down are written onto these
     * entries.
     */
    private ArrayList<ProductPriceSub> datas = new ArrayList<>();
    /**
     * Entries gathered when the user confirms, then passed to the host activity.
     */
    private ArrayList<ProductPriceSub> selectRoom = new ArrayList<>();
    private String symbol;
    private TextView mTvSure;
    private DropDownForTripView<String> roomPpp;
    /**
     * Row index whose count cell was tapped last; showPop sets it and onItemSelected reads it.
     */
    private int position;

    public static SelectRoomDialogFragment newInstance(ArrayList<ProductPriceSub> datas,String symbol){
        SelectRoomDialogFragment fragment = new SelectRoomDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",datas);
        bundle.putSerializable("symbol",symbol);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_roomdetail, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The translucent status bar flag exists only from KitKat (API 19), hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setCancelable(true);
        ArrayList<ProductPriceSub> data = (ArrayList<ProductPriceSub>) getArguments().getSerializable("data");
        // A missing list leaves datas empty, so the adapter shows no rows.
        if (data != null){
            datas.addAll(data);
        }
        // The symbol was stored with putSerializable but is a String, so getString reads it back.
        symbol = getArguments().getString("symbol");
        mIbtnClose = (ImageButton) view.findViewById(R.id.ibtn_close);
        mLv = (ListView) view.findViewById(R.id.lv);
        mTvSure = (TextView) view.findViewById(R.id.tv_sure);
        mAdapter = new RoomListAdapter();
        mLv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mIbtnClose.setOnClickListener(this);
        mTvSure.setOnClickListener(this);

        roomPpp = new DropDownForTripView<>(getActivity(), R.layout.recycler_item_drop_down_roomnum, new DropDownForTripView.ConvertCallback<String>() {
            @Override
            public void convert(DataBindingViewHolder holder, int position, String t) {
                RecyclerItemDropDownRoomnumBinding binding = (RecyclerItemDropDownRoomnumBinding) holder.getDataBinding();
                binding.setNum(t);
            }

            @Override
            public void onItemSelected(String s) {
                // Writes the chosen count onto the row recorded by showPop, then redraws so that
                // row's count text updates.
                mAdapter.getItem(SelectRoomDialogFragment.this.position).setRoomnum(s);
                mAdapter.notifyDataSetChanged();
                roomPpp.dismiss();
            }
        });

    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_close){
            dismiss();
        }else if (v.getId() == R.id.tv_sure){
            for (ProductPriceSub p:datas){
                // Skips entries whose count is empty or "0"; for example, counts "2", "" and "0"
                // yield one selected entry.
                if (!TextUtils.isEmpty(p.getRoomnum()) && !"0".equals(p.getRoomnum())){
                    p.setSymbol(symbol);
                    selectRoom.add(p);
                }
            }
            ((SelectPrdInfo)getActivity()).assertprd(selectRoom);
            dismiss();
        }
    }

    private void showPop(int position, View v, String nums){
        this.position = position;
        List<String> listNum  = new ArrayList<>();
        // The upper bound is inclusive, so a quantity of "3" gives the choices 0, 1, 2 and 3. A
        // non-numeric quantity makes parseInt throw NumberFormatException.
        for (int i=0; i<=Integer.parseInt(nums); i++){
            listNum.add(i+"");
        }
        if (roomPpp != null){
            roomPpp.setData(listNum);
            roomPpp.show(v);
        }
    }

    private class RoomListAdapter extends BaseAdapter{
        public RoomListAdapter() {
        }

        @Override
        public int  getCount() {
            return  datas == null ? 0 : datas.size();
        }

        @Override
        public ProductPriceSub getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder h = null;
            View view = convertView;
            // Inflates a row and binds a holder only for new rows; recycled rows reuse the holder
            // stored in their tag.
            if (view == null) {
                h = new ViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_selectroom,null,false);
                view.setTag(h);
                h.ll_info = view.findViewById(R.id.ll_info);
                h.tv_price = (TextView) view.findViewById(R.id.tv_price);
                h.tv_time = (TextView) view.findViewById(R.id.tv_time);
                h.tv_num = (TextView)view.findViewById(R.id.tv_num);
            } else {
                h = (ViewHolder) view.getTag();
            }
            // Alternates row backgrounds: even positions use bg_01 and odd ones use bg_02.
            if (position % 2 == 0){
                h.ll_info.setBackgroundColor(SelectRoomDialogFragment.this.getResources().getColor(R.color.bg_01));
            }else {
                h.ll_info.setBackgroundColor(SelectRoomDialogFragment.this.getResources().getColor(R.color.bg_02));
            }
            final ProductPriceSub productPriceSub = datas.get(position);
            String price = symbol + productPriceSub.getType1Price();
            // The day field is parsed as a long before formatting, so a non-numeric day throws
            // NumberFormatException.
            String date = DateUtils.formatDate(Long.parseLong(productPriceSub.getDay()),"yyyy-MM-dd");
            h.tv_price.setText(price);
            h.tv_time.setText(date);
            // Rows that have not been given a count show 0.
            h.tv_num.setText(TextUtils.isEmpty(productPriceSub.getRoomnum()) ? "0" : productPriceSub.getRoomnum());
            // A new listener is set on each bind, so a recycled view opens the drop-down for its
            // current row and quantity.
            h.tv_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPop(position,v,productPriceSub.getType1Quantity());
                }
            });
            return view;

        }
    }

    /**
     * Caches a row's views so that getView does not repeat the findViewById calls.
     */
    private class ViewHolder{
        View ll_info;
        TextView tv_price;
        TextView tv_time;
        TextView tv_num;
    }

}
