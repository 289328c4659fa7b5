/*
 * Shows a group's members, without the signed-in user, so the user can pick one. The chosen member
 * is returned to the caller as an activity result. The caller must pass a non-empty "GROUP_ID"
 * extra; a "selectAtMember" extra only changes the title. initView sets up the list and click
 * handling. It then calls initData, which checks for a signed-in user, loads the group detail,
 * drops the current user's entry and hands the rest to GroupMemberAdapter.
 */
package com.caldazo.pay.android.controller.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.entity.chat.GroupInfoDetail;
import com.caldazo.pay.android.entity.chat.GroupMember;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectGroupMemberActivity extends BaseActivity {

    private ListView listView;

    private String groupId;
    private GroupMemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later the status bar is made translucent, so the layout draws under it;
        // the padding set below pushes the root view's content down by the status bar height, for
        // example 24 px of top padding for a 24 px bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_choose_group_member);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            View view = findViewById(R.id.choose_group_member_root);
            view.setPadding(0, statusBarHeight, 0, 0);
        }
        initView();
    }

    private void initView() {
        /*根据key区分是否为@选择群成员*/
        boolean selectAtMember = getIntent().getBooleanExtra("selectAtMember", false);
        // The title chosen here is the only thing that differs between the member-selection and
        // transfer-recipient uses of this screen.
        if (selectAtMember){
            setBackTitle(I18nPreference.getText("2212","选择群成员"));
        }else{
            setBackTitle(I18nPreference.getText("2240","选择转账人"));
        }
        listView = (ListView) findViewById(R.id.listview);
        adapter = new GroupMemberAdapter(this);
        listView.setAdapter(adapter);

        // A tap converts the member with GroupMember.covertToMember, returns it under
        // "groupMember" with RESULT_OK, and closes the screen.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                GroupMember item = adapter.getItem(i);
                Intent it = new Intent();
                it.putExtra("groupMember", GroupMember.covertToMember(item));
                setResult(RESULT_OK, it);
                finish();
            }
        });

        groupId = getIntent().getStringExtra("GROUP_ID");
        // A missing or empty group id shows a toast and finishes, and the return keeps initData
        // from sending a request.
        if(TextUtils.isEmpty(groupId)){
            showToast(I18nPreference.getText("2241"));//群组不存在
            finish();
            return;
        }
        initData(groupId);


    }

    private void initData(String groupId) {
        final UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // Checked before showProgress, so returning here leaves no progress indicator on screen;
        // the list simply stays empty.
        if (userInfo==null||userInfo.memberInfo==null){
            showToast(I18nPreference.getText("1883"));//未登录
            return;
        }
        final String customId = userInfo.memberInfo.id;

        // 获取群详情
        showProgress();

        RetrofitClient.getApiService().getGroupDetailed(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<GroupInfoDetail>(){
                    @Override
                    public void onSuccess(GroupInfoDetail groupInfoDetail) {
                        super.onSuccess(groupInfoDetail);
                        // A null detail leaves the list unchanged; onFinally still hides the
                        // progress indicator.
                        if (groupInfoDetail==null){
                            return;
                        }
                        List<GroupMember> groupMembers = groupInfoDetail.getGroupMembers();
                        // A probe member carrying only the current user's customer id; List.remove
                        // finds the entry to drop through GroupMember's equals, so the user is
                        // removed only if that equality matches on customer id.
                        GroupMember member = new GroupMember();
                        member.setCustomerId(customId);
                        groupMembers.remove(member);
                        adapter.setData(groupMembers);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });

    }


    private static class GroupMemberAdapter extends BaseAdapter {

        private Context context;

        /**
         * The adapter's own list: setData copies into it, so later changes to the list passed in
         * do not change what is shown.
         */
        private List<GroupMember> list = new ArrayList<>();

        public GroupMemberAdapter(Context context) {
            this.context = context;
        }

        /**
         * Returns a new list holding only the members whose check state equals 2, leaving the
         * adapter's list as it is.
         */
        public List<GroupMember> getList() {
            List<GroupMember> selectList = new ArrayList<>();
            for(GroupMember item : list){
                if(item.getCstCheckState() == 2){
                    selectList.add(item);
                }
            }
            return selectList;
        }

        public void setData(List<GroupMember> list){
            {
                // Clears and refills in place, then notifies the ListView, so a second call
                // replaces the rows rather than adding to them.
                this.list.clear();
                this.list.addAll(list);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public GroupMember getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            if(convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_friend, null, false);
                vh = new ViewHolder();
                convertView.setTag(vh);

                vh.item_group = (TextView) convertView.findViewById(R.id.item_group);
                vh.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                vh.tvMobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                vh.tvEmail= (TextView) convertView.findViewById(R.id.tv_email);
                vh.ivImage = (URLImageView) convertView.findViewById(R.id.iv_image);
                vh.cbCheck = (TextView) convertView.findViewById(R.id.cbCheck);
            }
            else vh = (ViewHolder) convertView.getTag();

            final GroupMember item = getItem(position);
            // Empty nicknames and emails are set to an empty string rather than skipped, because a
            // recycled row would otherwise keep the previous member's text.
            if(!TextUtils.isEmpty(item.getNickname())) {
                vh.tvName.setText(item.getNickname());
            }else{
                vh.tvName.setText("");
            }
            // The mobile field and the check view are hidden on every row, so this list shows only
            // name, email and avatar.
            vh.tvMobile.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(item.getEmail())){
                vh.tvEmail.setText(item.getEmail());
            }else{
                vh.tvEmail.setText("");
            }


            vh.ivImage.loadURL(item.getAvatar(), R.mipmap.ic_launcher);
            vh.cbCheck.setVisibility(View.GONE);
            return convertView;
        }

        private class ViewHolder{
            public TextView item_group;
            public TextView tvName;
            public TextView tvMobile;
            public TextView tvEmail;
            public URLImageView ivImage;
            public TextView cbCheck;
        }

    }

}
