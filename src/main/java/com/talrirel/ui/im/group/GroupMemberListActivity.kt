/*
 * Shows a group's members in a five-column grid read from the local database, and depending on the
 * operation passed in the intent either returns one tapped member, lets the user tick members for
 * removal, or ticks members to seed a new chat group. initData starts a paged sync from the server
 * using a stored token. Each page is written into GroupDBAccess, and the next page is requested
 * with the last id seen. When paging stops, the token is saved and the grid is rebuilt from the
 * database. Ticks are collected into mSelectedIdList by the item views and used by the title-bar
 * button.
 */
package com.talrirel.ui.im.group

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.global.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.api.req.`object`.ObjectApiCreator
import com.caldazo.pay.android.common.view.OnlyToast
import com.caldazo.pay.android.common.view.TextSearchView
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration
import com.caldazo.pay.android.controller.chat.CreateGroupActivity
import com.caldazo.pay.android.controller.chat.FriendInfoActivity
import com.caldazo.pay.android.entity.friend.Member
import com.talrirel.data.im.group.GetGroupCustomerData
import com.talrirel.db.GroupDBAccess
import com.talrirel.extension.android.view.setI18nText
import com.talrirel.greendao.bean.GroupMember
import com.talrirel.prefrences.GroupPrefrences
import com.talrirel.ui.base.activity.BaseKotlinSearchListActivity
import com.talrirel.ui.base.adapter.KotlinRecyclerAdapter
import com.talrirel.ui.base.view.BaseImageView1
import com.talrirel.ui.im.group.type.GroupOperation

import java.io.Serializable

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The base class supplies mAdapter and filter; this subclass provides the grid layout, item
 * binding, filter text and what the title button does.
 */
class GroupMemberListActivity : BaseKotlinSearchListActivity<GroupMemberListActivity.Selector>() {

    /**
     * selected is mutable because the tick-box click handler flips it in place on the bound
     * instance before asking the adapter to rebind that position.
     */
    data class Selector(
            val member: GroupMember,
            val selectable: Boolean,
            var selected: Boolean
    )

    /**
     * Customer ids of ticked members, in the order they were ticked. An id is added when its tick
     * turns on and removed when it turns off. initData clears the list; removeMembers and
     * createChatGroup read it.
     */
    private val mSelectedIdList = mutableListOf<String>()

    override fun setWidgets() {
        super.setWidgets()
        setViewClick(intArrayOf(R.id.base_title_right_iv)) {
            if (it == R.id.base_title_right_iv) {
                addOrRemove()
            }
        }
        findViewById<TextView>(R.id.base_title_tv).setI18nText("『1472』")
        findViewById<LinearLayout>(R.id.base_root_view).setBackgroundColor(resources.getColor(R.color.bg_im))
        findViewById<RecyclerView>(R.id.base_recycler_view).setBackgroundColor(Color.WHITE)
        val operation = getOperation()
        /**
         * Only the two tick modes show the right title button. Other operations leave it at
         * whatever visibility the layout gives it.
         */
        when (operation) {
            GroupOperation.REMOVE_MEMBERS -> {
                findViewById<ImageView>(R.id.base_title_right_iv).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.base_title_right_iv).setImageResource(R.drawable.icon_delete_product)
            }
            GroupOperation.ADD_CHAT_GROUP -> {
                findViewById<ImageView>(R.id.base_title_right_iv).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.base_title_right_iv).setImageResource(R.mipmap.icon_home_add)
            }
            else -> {
            }
        }
        findViewById<TextSearchView>(R.id.base_search_view).setOnSearchListener(object : TextSearchView.OnSearchListener {
            override fun onClickSearch(editText: String?) {

            }

            override fun onEditTextClickSearch() {

            }

            // Only text changes filter the list. Matching uses the nickname returned by
            // getFilterTexts.
            override fun onTextChangeSearch(editText: String?) {
                filter(editText)
            }
        })
        /**
         * If mAdapter is null here, no item listener is attached at all.
         */
        this.mAdapter?.setOnItemClickListener(object : KotlinRecyclerAdapter.OnItemClickListener<Selector> {
            override fun onItemClick(position: Int, item: Selector) {
                when (getOperation()) {
                    // In this mode the tapped member's id is handed back with RESULT_OK and the
                    // screen closes. Every other mode, including the tick modes, opens the
                    // member's profile on a tap. The tick icon has its own click listener.
                    GroupOperation.SELECT_ONE_MEMBER -> {
                        val intent = Intent()
                        intent.putExtra("memberId", item.member.getCustomerId())
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    else -> {
                        showMemberDetail(item.member.getCustomerId())
                    }
                }
            }
        })
    }

    private fun showMemberDetail(memberId: String) {
        FriendInfoActivity.toFriendInfoActivity(this, memberId, false)
    }

    override fun initData() {
        super.initData()
        mSelectedIdList.clear()
        // An empty endId asks for the first page. The stored token becomes updateId, so an empty
        // token triggers a full load and a non-empty one an incremental load.
        queryList("", GroupPrefrences.getToken(getGroupId()))
    }

    private fun getGroupId(): String {
        return intent.getStringExtra("groupId")
    }

    /**
     * A missing extra, or one of another type, falls back to ONLY_VIEW.
     */
    private fun getOperation(): GroupOperation {
        val operation = intent.getSerializableExtra("groupOperation")
        if (operation is GroupOperation) {
            return operation
        }
        return GroupOperation.ONLY_VIEW
    }

    /**
     * True only in the modes whose title button consumes the ticked ids.
     */
    private fun selectable(): Boolean {
        return when (getOperation()) {
            GroupOperation.ADD_CHAT_GROUP -> true
            GroupOperation.REMOVE_MEMBERS -> true
            else -> false
        }
    }

    // Pages through the group members and syncs them into the local database;
    // an empty updateId means a full load, otherwise only the changes are applied.
    private fun queryList(endId: String, updateId: String) {
        RetrofitClient.getApiService().getGroupCustomer(getGroupId(), endId, updateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<GetGroupCustomerData>() {
                    override fun onSuccess(data: GetGroupCustomerData?) {
                        super.onSuccess(data)
                        // updateId is passed unchanged through every recursive call, so all pages
                        // of one sync take the same branch.
                        if (TextUtils.isEmpty(updateId)) {
                            data?.customerList?.forEach {
                                GroupDBAccess.get().insertOrUpdate(getGroupId(), it)
                            }
                        } else {
                            data?.customerAddList?.forEach {
                                GroupDBAccess.get().insertOrUpdate(getGroupId(), it)
                            }
                            data?.customerSubList?.forEach {
                                GroupDBAccess.get().delete(getGroupId(), it.id)
                            }
                        }
                        // A haveNextPage of 1 requests another page, using this page's last id as
                        // the cursor. In incremental mode the cursor is the last added id, or the
                        // last removed id if there were no additions. For example, adds a,b and
                        // removes c gives endId b; adds none and removes c,d gives d.
                        if (data != null && data.haveNextPage == 1) {
                            if (TextUtils.isEmpty(updateId)) {
                                queryList(data.customerList.last().id, updateId)
                            } else {
                                queryList(data.customerAddList?.lastOrNull()?.id ?: data.customerSubList.last().id, updateId)
                            }
                        } else {
                            // The token is stored only after the last page. After a failure the
                            // old token stays, so the next initData repeats the same range. A null
                            // data also lands here and stores a null token.
                            GroupPrefrences.updateToken(getGroupId(), data?.updateId)
                            refrenshData()
                        }
                    }

                    // On failure or error the grid still shows whatever is already in the
                    // database.
                    override fun onFail() {
                        super.onFail()
                        refrenshData()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        refrenshData()
                    }
                })
    }

    private fun refrenshData() {
        // Every member is rebuilt unticked, with the same selectable flag for all.
        val allMemberDatas = GroupDBAccess.get().queryAllGroupMembers(getGroupId())
                .map { Selector(it, selectable(), false) }
        this.mAdapter?.refresh(allMemberDatas)
    }


    override fun createRecyclerItemDecoration(): RecyclerView.ItemDecoration? {
        // Leaves a 10dp transparent gap on every side of each cell.
        return CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawLeft(true).drawRight(true).drawTop(true).drawBottom(true)
    }

    override fun createRecyclerLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 5)
    }

    override fun getRecyclerItemLayoutId(position: Int, item: Selector): Int {
        return R.layout.recycler_item_group_member
    }

    override fun convertRecyclerItemView(itemView: View, itemLayoutId: Int, position: Int, item: Selector) {
        itemView.findViewById<BaseImageView1>(R.id.group_member_avator_iv).loadUrl(item.member.avatar)
        itemView.findViewById<TextView>(R.id.group_member_nickname_tv).text = item.member.nickname
        // Both branches set visibility and the click listener because item views are recycled.
        // Without this, a reused view could keep the previous member's tick icon or handler.
        if (item.selectable) {
            itemView.findViewById<ImageView>(R.id.group_member_selector_iv).visibility = View.VISIBLE
            if (item.selected) {
                itemView.findViewById<ImageView>(R.id.group_member_selector_iv).setImageResource(R.drawable.multi_select_green_selected)
            } else {
                itemView.findViewById<ImageView>(R.id.group_member_selector_iv).setImageResource(R.drawable.multi_select_green)
            }
            itemView.findViewById<ImageView>(R.id.group_member_selector_iv).setOnClickListener {
                // This flips the Selector's state and keeps mSelectedIdList in step.
                // notifyItemChanged then rebinds the position so the tick icon redraws.
                item.selected = !item.selected
                if (item.selected) {
                    mSelectedIdList.add(item.member.customerId)
                } else {
                    mSelectedIdList.remove(item.member.customerId)
                }
                this.mAdapter?.notifyItemChanged(position, item)
            }
        } else {
            itemView.findViewById<ImageView>(R.id.group_member_selector_iv).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.group_member_selector_iv).setOnClickListener(null)
        }
    }

    override fun getFilterTexts(item: Selector): List<String>? {
        return listOf(item.member.nickname)
    }

    /**
     * ONLY_VIEW and SELECT_ONE_MEMBER fall through and do nothing.
     */
    private fun addOrRemove() {
        when (getOperation()) {
            GroupOperation.REMOVE_MEMBERS -> {
                removeMembers()
            }
            GroupOperation.ADD_CHAT_GROUP -> {
                createChatGroup()
            }
            else -> {
            }
        }
    }

    private fun removeMembers() {
        // Sends the currently ticked ids. On success the message is shown, and initData clears the
        // ticks and re-syncs from the stored token. On failure the ticks stay as they are.
        ObjectApiCreator.deteleGroupMemberList(getGroupId(), mSelectedIdList)
                .subscribe(object : SimpleSubscriber<Any>() {
                    override fun onSuccess(msg: String?, data: Any?) {
                        super.onSuccess(msg, data)
                        OnlyToast.show(msg)
                        initData()
                    }

                    override fun onFail(status: Int, msg: String?) {
                        super.onFail(status, msg)
                        OnlyToast.show(msg)
                    }
                })

    }

    private fun createChatGroup() {
        // At least one ticked member is required before leaving this screen.
        if (mSelectedIdList.size < 1) {
            OnlyToast.showI18nText("2211")
            return
        }
        // Each ticked id is wrapped in a Member with only memberId set. The list is passed as a
        // Serializable extra, together with this group's id as the parent.
        val members = mutableListOf<Member>()
        mSelectedIdList.forEach {
            val member = Member()
            member.memberId = it
            members.add(member)
        }
        val intent = Intent(this, CreateGroupActivity::class.java)
        intent.putExtra("GROUP_MEMBER", members as Serializable)
        intent.putExtra("PARENT_GROUP", getGroupId())
        startActivity(intent)
    }

    /**
     * Back returns RESULT_OK with no extras, so a caller gets an OK result without a memberId
     * rather than RESULT_CANCELED.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

}
