/*
 * Shows a list of nations grouped by an uppercase initial, with a letter bar for jumping between
 * groups. A tapped entry is returned to the caller. The list comes from the "listNationInfo"
 * intent extra or, failing that, from a network request. Either way setListNationInfo assigns each
 * entry a group letter, sorts by group, fills the letter bar and refreshes the adapter. The
 * adapter, compare, the letter-bar handler and the click handler all read the shared datas list,
 * so that list must be grouped and sorted before rows are drawn. A pick is saved in AppPref, set
 * as the activity result and posted as a SELECT_AREA event, and then the screen closes.
 */
package com.caldazo.pay.android.controller.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sollazo.beibei.common.pref.AppPref;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.LetterBarView;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.CharacterParser;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.LogUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectNationActivity extends BaseActivity implements AdapterView.OnItemClickListener, Comparator<NationInfo>, LetterBarView.OnTouchingLetterChangedListener {

    private ListView listView;
    private NationAdapter adapter;
    /**
     * Stays null until data arrives. The adapter reports 0 rows meanwhile, so the list can be
     * attached before loading.
     */
    private List<NationInfo> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From KitKat on, the window draws under a translucent status bar. The padding at 331
        // pushes the root view down by the status bar height so content is not covered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_select_nation);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            findViewById(R.id.select_nation_toot).setPadding(0, statusBarHeight, 0, 0);
        }
        setBackTitle(I18nPreference.getText("1879"));
        initView();

    }

    /**
     * Unchecked cast of the extra. A caller that passes this extra must put a List of NationInfo
     * there.
     */
    private List<NationInfo> getListNationInfo() {
        return (List<NationInfo>) getIntent().getSerializableExtra("listNationInfo");
    }

    private void initView() {
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(this);

        adapter = new NationAdapter(this);
        listView.setAdapter(adapter);
        // A list from the caller skips the network request entirely.
        if (getListNationInfo() != null) {
            dismissProgress();
            datas = getListNationInfo();
            setListNationInfo();
            } else {
            reqGetNations();
        }
    }

    private void reqGetNations() {
        RetrofitClient
                .getApiService()
                .getNations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<NationInfo>>() {
                    @Override
                    public void onSuccess(List<NationInfo> data) {
                        super.onSuccess(data);
                        datas = data;
                        setListNationInfo();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    /**
     * Handles a result delivered through the base activity's callback, which is keyed by request
     * id. For "getNations" it does the same work as the subscriber in reqGetNations.
     */
    @Override
    public void onSuccess(String id, Response data) {
        super.onSuccess(id, data);
        switch (id) {
            case "getNations":
                dismissProgress();
                datas = (List<NationInfo>) data.data;
                setListNationInfo();
                break;
        }

    }

    /**
     * The order of steps matters: loadData must set every group before sorting, because compare
     * reads group. The sort must finish before notifyDataSetChanged, because getView marks a group
     * header only on the first row of each group.
     */
    private void setListNationInfo() {
        TextView tv = (TextView) findViewById(R.id.textDialog);
        LetterBarView letterBar = (LetterBarView) findViewById(R.id.letterbar);
        letterBar.setOnTouchingLetterChangedListener(this);
        letterBar.setTextDialog(tv);
        letterBar.setVisibility(View.VISIBLE);
        //解析数据
        loadData();
        try {
            Collections.sort(datas, this);// 使用默认比较器（实现comparator接口）
        } catch (Exception e) {
        }
        Set<String> group = new HashSet<String>();
        // 获取字母列表
        for (NationInfo temp : datas) {
            group.add(temp.group);
        }
        // Arrays.sort uses natural string order, so "#" (char 35) sorts before "A" here, while
        // compare puts "#" rows after all letters.
        String[] arrays = group.toArray(new String[group.size()]);
        Arrays.sort(arrays);
        letterBar.setLetters(arrays);

        log("解析出来带有字母->" + datas.toString());
        adapter.notifyDataSetChanged();
    }


    /**
     * "@" and "#" groups tie with each other and sort after every other group. All other groups
     * use String order, so groups B, #, A give A, B, #. Collections.sort is stable, so rows keep
     * their received order within a group.
     */
    @Override
    public int compare(NationInfo lhs, NationInfo rhs) {
        if (lhs.group.equals("@") || lhs.group.equals("#")) {
            return (rhs.group.equals("@") || rhs.group.equals("#")) ? 0 : 1;
        } else if (rhs.group.equals("@") || rhs.group.equals("#")) {
            return -1;

        } else {
            return lhs.group.compareTo(rhs.group);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // There are no separate header rows, so the list position indexes datas directly.
        NationInfo model = datas.get(position);
        AppPref.INSTANCE.setNationId(model.nationId);
        AppPref.INSTANCE.setNationMobileCode(model.getAreaCode());


        Intent mIntent = new Intent();
        mIntent.putExtra("NationInfo", model);
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, mIntent);

        RxBus.get().post(new RxEvent(RxEventType.SELECT_AREA,model));

        finish();

    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The letter's char code is used as the section number, and -1 (no group with that letter)
        // leaves the scroll position unchanged.
        LogUtils.d("onTouchingLetterChanged:" + s + "," + s.charAt(0));
        //该字母首次出现的位置
        int position = ((NationAdapter) listView.getAdapter()).getPositionForSection(s.charAt(0));
        if (position != -1) {
            listView.setSelection(position);
        }
    }

    /**
     * A title whose first parsed character is not A–Z goes to "#". For example, a result starting
     * with "z" becomes "Z", and one starting with a digit becomes "#".
     */
    private void loadData() {
        for (NationInfo model : datas) {
            String _group = CharacterParser.getInstance().getSelling(model.title).substring(0, 1).toUpperCase();
            if (_group.matches("[A-Z]")) {
                model.group = _group;
            } else {
                model.group = "#";
            }
            //支持没有拼音的斐济群岛等国家
            if (model.title.contentEquals("斐济"))
                model.group = "F";
        }
    }


    /**
     * Reads the outer datas field on each call, so reassigning datas and calling
     * notifyDataSetChanged is enough to refresh.
     */
    private class NationAdapter extends BaseAdapter implements SectionIndexer {
        private Context context;

        public NationAdapter(Context con) {
            context = con;
        }

        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        public Object getItem(int pos) {
            return datas.get(pos);
        }

        public long getItemId(int pos) {
            return pos;
        }

        /**
         * Recycled rows reuse the ViewHolder kept in the view's tag, so a row's views are only
         * looked up when it is first inflated.
         */
        public View getView(int pos, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_select_nation, null,
                        false);
                holder = new ViewHolder();
                convertView.setTag(holder);

                holder.item_group = (TextView) convertView.findViewById(R.id.item_group);
                holder.item_text = (TextView) convertView.findViewById(R.id.item_text);
                holder.item_area = (TextView) convertView.findViewById(R.id.item_area);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            NationInfo data = datas.get(pos);
            // The header is shown only when this row is the first with its group letter. For
            // groups A, A, B, row 1 maps to 'A' then back to row 0, so its header stays hidden.
            int sectionPos = getSectionForPosition(pos);
            int fPosition = getPositionForSection(sectionPos);
            if (fPosition == pos) {
                holder.item_group.setVisibility(View.VISIBLE);
                holder.item_group.setText(data.group);
            } else {
                holder.item_group.setVisibility(View.GONE);
            }
            holder.item_text.setText(data.title);
            holder.item_area.setText("+" + data.areaCode);
            return convertView;
        }

        private class ViewHolder {
            public TextView item_group, item_text, item_area;
        }

        public Object[] getSections() {
            logger("getSections");
            return null;
        }

        /** 返回此字母所在的初始位置 */
        public int getPositionForSection(int section) {
            // Takes the section as a char code and scans linearly for the first row whose group
            // starts with it, returning -1 when none does.
            logger("getPositionForSection:" + section);
            int count = this.getCount();
            for (int i = 0; i < count; i++) {
                if (datas.get(i).group.charAt(0) == section) {

                    return i;
                }
            }
            return -1;
        }

        /** 返回此位置的字母值得 ACSII值 */
        public int getSectionForPosition(int position) {
            // Returns the char code of the row's group letter. For example, group "C" gives 67,
            // which getPositionForSection accepts back.
            logger("getSectionForPosition:" + position);
            return datas.get(position).group.charAt(0);
        }


        private void logger(String msg) {
            LogUtils.i("SectionForPosition", msg);
        }
    }
}
