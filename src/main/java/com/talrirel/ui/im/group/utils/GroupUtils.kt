/*
 * Syncs a group's member list from the server into the local database and patches cached member
 * profiles. requestMemberList reads the stored token and starts queryList. queryList applies each
 * page on the main thread and calls itself with the page's last id until no page remains, then
 * saves the new token. An empty token means a full load; otherwise the sync is incremental.
 */
package com.talrirel.ui.im.group.utils

import android.text.TextUtils

import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.talrirel.data.im.group.GetGroupCustomerData
import com.talrirel.db.GroupDBAccess
import com.talrirel.greendao.bean.GroupMember
import com.talrirel.prefrences.GroupPrefrences

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object GroupUtils {

    fun requestMemberList(groupId: String?) {
        queryList(groupId, "", GroupPrefrences.getToken(groupId))
    }

    private fun queryList(groupId: String?, endId: String?, updateId: String?) {

        RetrofitClient.getApiService()
                .getGroupCustomer(groupId, endId, updateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<GetGroupCustomerData>() {

                    override fun onSuccess(data: GetGroupCustomerData?) {
                        super.onSuccess(data)

                        // With no token, every member in customerList is written. With a token,
                        // added members are written and removed ones are deleted by id.
                        if (TextUtils.isEmpty(updateId)) {

                            data?.customerList?.forEach {
                                GroupDBAccess.get().insertOrUpdate(groupId, it)
                            }
                        } else {

                            data?.customerAddList?.forEach {
                                GroupDBAccess.get().insertOrUpdate(groupId, it)
                            }

                            data?.customerSubList?.forEach {
                                GroupDBAccess.get().delete(groupId, it.id)
                            }
                        }

                        // A haveNextPage of 1 fetches the next page with the same updateId and
                        // uses this page's last id as the cursor.
                        if (data?.haveNextPage == 1) {

                            if (TextUtils.isEmpty(updateId)) {

                                queryList(groupId, data.customerList.last().id, updateId)
                            } else {

                                // The cursor is the last added member, or the last removed one
                                // when the added list is null or empty.
                                queryList(groupId, data.customerAddList?.lastOrNull()?.id ?: data.customerSubList.last().id, updateId)
                            }
                        } else {

                            // The token is saved only after the last page, so an interrupted sync
                            // starts again from the old token.
                            GroupPrefrences.updateToken(groupId, data?.updateId)
                        }
                    }
                })
    }

    // 更新本地群成员的昵称和头像
    fun updateMemberNicknameAndAvatar(customerId: String?, nickname: String?, avatar: String?) {

        // Each member row for the customer gets only the non-empty fields, so an empty nickname
        // keeps the stored one.
        if (!TextUtils.isEmpty(customerId) && (!TextUtils.isEmpty(nickname) || !TextUtils.isEmpty(avatar))) {

            GroupDBAccess.get().queryMemberByCustomerId(customerId!!)?.forEach {

                if (!TextUtils.isEmpty(nickname)) {

                    it.nickname = nickname
                }

                if (!TextUtils.isEmpty(avatar)) {

                    it.avatar = avatar
                }

                GroupDBAccess.get().updateMember(it)
            }
        }
    }

}
