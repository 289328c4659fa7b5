/*
 * Screen listing the members on the signed-in user's block list. initData sends one request
 * through the API service. On success the rows replace the adapter's contents, and the same
 * members are written to the local member store through MemberDataHelper. Each row shows the
 * nickname, the phone and email passed through DateUtils, and an avatar, and tapping a row opens
 * FriendInfoActivity for that member.
 */
package com.caldazo.pay.android.controller.chat;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.databinding.ActivityBlackListBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BlackListActivity extends BaseDataBindingActivity<ActivityBlackListBinding> {

    /**
     * Created in setWidgets; the success callback in reqSelectBlackList fills it.
     */
    private BlackAdapter blackAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 10 dp gaps between rows; the colour is fully transparent, so only spacing shows.
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().dpSize(10).color(Color.TRANSPARENT));
        blackAdapter = new BlackAdapter();
        mDataBinding.recyclerView.setAdapter(blackAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        reqSelectBlackList();
    }

    @BindClick(value = {R.id.title_bar_left_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * With no user id, no request is sent: a localized toast is shown and the list stays empty.
     */
    private void reqSelectBlackList() {
        if (TextUtils.isEmpty(UserCenter.getUserId())) {
            OnlyToast.show(I18nPreference.getText("1883"));
            return;
        }
        // The request runs on the IO scheduler, and the result comes back on the main thread,
        // which onSuccess needs because it touches the adapter.
        RetrofitClient.getApiService().selectBlackList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Member>>() {
                    @Override
                    public void onSuccess(List<Member> members) {
                        super.onSuccess(members);
                        blackAdapter.setMembers(members);
                        // The adapter already holds its own copy of the list, so the list passed
                        // here is no longer tied to the rows on screen.
                        MemberDataHelper.getInstance().insertMember(members,false);
                    }
                });
    }

    private static class BlackAdapter extends RecyclerView.Adapter<BlackAdapter.BlackHolder> {

        private LayoutInflater inflater;
        /**
         * Owned by the adapter: setMembers copies into this list instead of keeping the caller's,
         * so the caller may reuse or change its list afterwards.
         */
        private List<Member> members = new ArrayList<>();

        /**
         * Replaces every row at once; an empty list clears the screen, and notifyDataSetChanged
         * redraws all rows because no finer change is tracked.
         */
        public void setMembers(List<Member> members){
            this.members.clear();
            this.members.addAll(members);
            notifyDataSetChanged();
        }

        @Override
        public BlackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Built once from the first parent's context and reused for every later row.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            return new BlackHolder(inflater.inflate(R.layout.item_black_list, parent, false));
        }

        @Override
        public void onBindViewHolder(BlackHolder holder, int position) {
            holder.bindData(members.get(position));
        }

        @Override
        public int getItemCount() {
            return members.size();
        }

        static class BlackHolder extends RecyclerView.ViewHolder {

            public TextView tvName;
            public TextView tvMobile;
            public TextView tvEmail;
            public URLImageView ivImage;

            public BlackHolder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
                tvEmail = (TextView) itemView.findViewById(R.id.tv_email);
                ivImage = (URLImageView) itemView.findViewById(R.id.iv_image);
            }

            public void bindData(final Member info) {
                // Each empty field is set to an empty string on purpose because holders are
                // recycled; without the else branch a row would keep the previous member's text.
                if (!TextUtils.isEmpty(info.getNickname())) {
                    tvName.setText(info.getNickname());
                } else {
                    tvName.setText("");
                }

                if (!TextUtils.isEmpty(info.getPhone())) {
                    tvMobile.setText(DateUtils.replacePhone(info.getPhone()));
                } else {
                    tvMobile.setText("");
                }

                if (!TextUtils.isEmpty(info.getEmail())) {
                    tvEmail.setText(DateUtils.replaceEmail(info.getEmail()));
                } else {
                    tvEmail.setText("");
                }

                ivImage.loadURL(info.getAvatar(),R.mipmap.ic_launcher);
                // A new listener is set on every bind so a recycled row opens the member it now
                // shows; info is final so the anonymous listener can capture it.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FriendInfoActivity.toFriendInfoActivity(itemView.getContext(),info.getMemberId(),false);
                    }
                });
            }
        }

    }

}
