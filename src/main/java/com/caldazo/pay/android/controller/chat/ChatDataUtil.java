/*
 * Static helpers that refresh the local copies of the user's groups and friends from the server
 * through MemberDataHelper. updateDataFromServer starts both requests only when a signed-in user
 * with member info is present. The two requests run independently of each other, and each handles
 * its result on the main thread.
 */
package com.caldazo.pay.android.controller.chat;

import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.login.UserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatDataUtil {

    public static void updateDataFromServer(){
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // Without a signed-in user that carries member info, neither request is sent.
        if (userInfo == null || userInfo.memberInfo == null) {
            return;
        }
        updateGroupInfosFromServer();
        updateFriendFromServer();
    }

    /**
     * 拉取groupinfo
     */
    public static void updateGroupInfosFromServer() {
        RetrofitClient.getApiService().getCustomerGroup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<GroupInfo>>() {
                    @Override
                    public void onSuccess(List<GroupInfo> groupInfos) {
                        super.onSuccess(groupInfos);
                        // Stored groups are cleared only after a successful response, so a failed
                        // request keeps the old rows. The new list holds the top-level groups
                        // followed by each one's direct children; for example, two groups with 3
                        // and 0 children give 5 rows.
                        MemberDataHelper.getInstance().deleteAllGroupInfo();
                        List<GroupInfo> groupInfoList = new ArrayList<>();
                        groupInfoList.addAll(groupInfos);
                        for (GroupInfo groupInfo : groupInfos) {
                            groupInfoList.addAll(groupInfo.getChildGroup());
                        }
                        MemberDataHelper.getInstance().insertGroupInfos(groupInfoList);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    /**
     * 拉取好友列表
     */
    public static void updateFriendFromServer() {
        RetrofitClient.getApiService().getFriends()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Member>>() {
                    @Override
                    public void onSuccess(List<Member> friends) {
                        super.onSuccess(friends);
                        // The same replace-on-success pattern: all stored friends are removed,
                        // then the fetched list is inserted.
                        MemberDataHelper.getInstance().deleteAllMemberFriend();
                        MemberDataHelper.getInstance().insertMember(friends);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

}
