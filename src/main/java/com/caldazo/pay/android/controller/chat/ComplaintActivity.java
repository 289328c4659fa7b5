/*
 * Shows a list of complaint categories fetched from the server and forwards the chosen one to
 * ComplaintReasonActivity. onCreate sets the layout, initView wires the row click handler and
 * starts the "selectProduceType" task, and onSuccess fills the list from the response. The
 * productTypes field is shared by onSuccess and the click handler, so a row position maps straight
 * back to the fetched entry whose id is passed on.
 */
package com.caldazo.pay.android.controller.chat;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.entity.home.ProduceTypeInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ComplaintActivity extends BaseActivity {

    private ListView listView;
    /**
     * Filled only by the "selectProduceType" response; the adapter's names are built from it in
     * the same order, so list positions match indexes here.
     */
    private List<ProduceTypeInfo> productTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar lets content draw under it, so after setting the layout the
        // root is padded down by the status bar height; both steps use the same version check, so
        // padding is added only when the flag was set.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_complaint);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            binding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        initView();
    }

    private void initView() {
        setBackTitle(I18nPreference.getText("1629"));
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // Carries the caller's extras forward so ComplaintReasonActivity receives them
                // together with the chosen type id.
                intent.putExtras(getIntent().getExtras());
                intent.putExtra("complaintTypeId",productTypes.get(i).id);
                presentController(ComplaintReasonActivity.class, intent);
                // This screen closes once the next one is opened, so going back from the reason
                // screen skips the type list.
                finish();
            }
        });
        initData();
    }

    private void initData() {
        String customerId = UserCenter.getUserId();
        showProgress();
        ProduceTypeInfo produceTypeInfo = new ProduceTypeInfo();
        produceTypeInfo.customerId = customerId;
        // The request reuses ProduceTypeInfo as its parameter object: the current user's id plus
        // the dictionary code "complaint".
        produceTypeInfo.dictCode = "complaint";
        doTask("selectProduceType", produceTypeInfo);
    }

    @Override
    public void onSuccess(String action, Response response) {
        super.onSuccess(action, response);
        if (action.equals("selectProduceType")) {
            dismissProgress();
            productTypes = (List<ProduceTypeInfo>) response.data;
            // Progress is already dismissed, so a null payload just leaves the list empty with no
            // message.
            if (productTypes == null) {
                return;
            }
            List<String> list = new ArrayList<>();
            for (ProduceTypeInfo produceTypeInfo : productTypes) {
                list.add(produceTypeInfo.dictName);
            }
            StringAdapter stringAdapter = new StringAdapter(list);
            listView.setAdapter(stringAdapter);
        }
    }

    /**
     * 选择投诉类型列表adapter
     */
    class StringAdapter extends BaseAdapter {

        LayoutInflater inflater;
        List<String> types = new ArrayList<>();

        /**
         * The caller's list replaces the default empty one, so getCount and getItem read exactly
         * the names passed in.
         */
        public StringAdapter(List<String> types) {
            this.types = types;
            inflater = LayoutInflater.from(ComplaintActivity.this);
        }

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public String getItem(int i) {
            return types.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is the position itself, matching the index used in the click handler.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            TextView text;
            // The TextView is kept as the row's tag, so recycled rows skip findViewById; styling
            // is still applied on every bind because recycled rows are reused.
            if (view == null) {
                view = inflater.inflate(android.R.layout.simple_list_item_1,
                        viewGroup, false);
                text = (TextView) view.findViewById(android.R.id.text1);
                view.setTag(text);
            } else {
                text = (TextView) view.getTag();
            }
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(getResources().getColor(R.color.gray_11));
            text.setTextSize(16);
            text.setText(getItem(i));
            return view;
        }
    }
}
