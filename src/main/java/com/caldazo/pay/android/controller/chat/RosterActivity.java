/*
 * A test screen for a friend list over TCP, listed in a ListView. It also keeps a running log of
 * request steps in a scrolling text view. onCreate must build the log buffer and find the text
 * view before the first showText call, and initView creates the data list before the adapter that
 * reads it. Tapping a row opens ChatActivity. The title's right button opens a SearchRosterDialog
 * whose onApply writes the search text to the log and closes the dialog.
 */
package com.caldazo.pay.android.controller.chat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.imageload.URLRoundImageView;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.entity.User;
import com.caldazo.pay.android.entity.chat.RosterInfo;

import java.util.ArrayList;
import java.util.List;

public class RosterActivity extends BaseActivity implements AdapterView.OnItemClickListener, SearchRosterDialog.IOnApplyListener, AdapterView.OnItemLongClickListener {

    private TextView textView;// 显示信息的txtView
    private ListView listview; // 列表视图对象
    /**
     * Shared with RosterAdapter, which reads it directly for count, items and row content; it is
     * created in initView before the adapter is attached.
     */
    private List<RosterInfo> datas; // 列表数据容器
    private RosterAdapter adapter; // 列表数据显示Adapter
    /**
     * Accumulates every message passed to showText, so the text view always shows the whole
     * history rather than only the latest line.
     */
    private StringBuffer buffer; // 用于记录网络请求流程
    private User info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roster);
        setBackAndRightTitle("测试TCP协议-好友列表","添加");
        buffer = new StringBuffer();
        textView = (TextView) findViewById(R.id.tv_text);
        showText("网络请求流程与结果");
        initView();
        initDatas();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RosterInfo info = datas.get(position);
        // Opens the chat screen without passing any data about the tapped entry.
        presentController(ChatActivity.class);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        RosterInfo info = datas.get(position);
        return false;
    }

    @Override
    public void nextOnClick(View v) {
        super.nextOnClick(v);
        // A new search dialog is built on each tap, with this activity as its listener, so onApply
        // receives the entered text.
        SearchRosterDialog sr = new SearchRosterDialog(this);
        sr.setListener(this);
        sr.show();
    }

    @Override
    public void onApply(Dialog dialog, String content) {
        showText("正在搜索: " + content + " 用户");
        dialog.dismiss();
    }

    // 初始化列表控件
    private void initView(){
        listview = (ListView) findViewById(R.id.listview);
        listview.setOnItemClickListener(this);
        listview.setOnItemLongClickListener(this);
        datas = new ArrayList<RosterInfo>();
        adapter = new RosterAdapter(this);
        listview.setAdapter(adapter);
    }

    // 初始化数据
    private void initDatas(){
        showText("正在获取当前登录用户的好友列表...");
    }

    /**
     * 追加显示文本消息
     *
     * @param text 待显示文本
     */
    private void showText(final String text){
        // Each message is appended with a trailing newline, so after two calls the view shows two
        // lines.
        buffer.append(text);
        buffer.append("\n");
        // The update is posted to the text view's queue so it runs on the UI thread after pending
        // layout, letting fullScroll reach the newly added bottom line.
        textView.post(new Runnable() {
            @Override
            public void run() {
                textView.setText(buffer);
                ScrollView sv = (ScrollView) findViewById(R.id.scrollView);
                sv.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    // 列表适配器
    private class RosterAdapter extends BaseAdapter implements View.OnClickListener{

        private class ViewHolder{
            public URLRoundImageView item_icon;
            public TextView item_text_01;
            public TextView item_text_02;
        }

        private Context context;

        public RosterAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            // Rows are inflated only when no recycled view is given; a recycled view brings back
            // its ViewHolder from the tag, which skips the findViewById lookups.
            if(convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_roster, null, false);
                vh = new ViewHolder();
                convertView.setTag(vh);
                vh.item_icon = (URLRoundImageView) convertView.findViewById(R.id.item_icon);
                vh.item_text_01 = (TextView) convertView.findViewById(R.id.item_text_01);
                vh.item_text_02 = (TextView) convertView.findViewById(R.id.item_text_02);
            }
            else vh = (ViewHolder) convertView.getTag();

            RosterInfo info = datas.get(position);
            vh.item_icon.loadURL(info.icon_url, R.mipmap.ic_launcher);
            // First line shows the name followed by the status in parentheses; the second line
            // shows the user field.
            vh.item_text_01.setText(info.name + "   (状态:" + info.status + ")");
            vh.item_text_02.setText(info.user);

            // 对Image标签添加监听
            vh.item_icon.setTag(position);
            vh.item_icon.setOnClickListener(this);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            Integer position = (Integer) v.getTag();
        }

    }


}
