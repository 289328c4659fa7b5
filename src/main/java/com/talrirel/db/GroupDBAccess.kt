/*
 * Stores and looks up group member rows in a local greenDAO database, matched by the pair of group
 * id and customer id. One shared instance is built on the first call to get() through the nested
 * holder object. Its constructor opens the writable "gopay" database and keeps the member DAO for
 * every later call. Inserts first look for an existing row with the same pair and copy its primary
 * id, so the write replaces that row. A null group or customer id makes insert and delete do
 * nothing and makes the pair lookup return null.
 */
package com.talrirel.db

import com.caldazo.pay.android.base.GPApplication
import com.talrirel.greendao.bean.GroupMember
import com.talrirel.greendao.dao.DaoMaster
import com.talrirel.greendao.dao.GroupMemberDao
import de.greenrobot.dao.query.QueryBuilder

class GroupDBAccess private constructor() {
    private var mGroupMemberDao: GroupMemberDao? = null
    private var mDaoMaster: DaoMaster? = null

    init {
        val helper = DaoMaster.DevOpenHelper(GPApplication.shareInstance(), "gopay", null)
        mDaoMaster = DaoMaster(helper.getWritableDatabase())
        val mDaoSession = mDaoMaster?.newSession();
        mGroupMemberDao = mDaoSession?.getGroupMemberDao();
    }

    companion object {
        fun get(): GroupDBAccess {
            return Inner.groupDBAccess
        }
    }

    private object Inner {
        val groupDBAccess = GroupDBAccess()
    }

    fun insertOrUpdate(groupId: String?, member: GroupMember?) {
        if (null != groupId && null != member) {
            member.groupId = groupId
            // Copying primaryId from the first row with the same customer and group lets
            // insertOrReplaceInTx overwrite that row; if no row matches, primaryId is left as it
            // is.
            var queryBuilder = mGroupMemberDao?.queryBuilder() as QueryBuilder<GroupMember>
            queryBuilder.where(GroupMemberDao.Properties.CustomerId.eq(member.customerId))
            queryBuilder.where(GroupMemberDao.Properties.GroupId.eq(groupId))

            var result = queryBuilder.list()

            if (result.size > 0) {
                member.primaryId = result[0].primaryId
            }

            mGroupMemberDao?.insertOrReplaceInTx(member)
        }
    }

    fun queryGroupMember(groupId: String?, customerId: String?): GroupMember? {
        if (null != groupId && null != customerId) {
            val queryBuilder = mGroupMemberDao?.queryBuilder() as QueryBuilder<GroupMember>
            queryBuilder.where(GroupMemberDao.Properties.CustomerId.eq(customerId))
            queryBuilder.where(GroupMemberDao.Properties.GroupId.eq(groupId))

            val result = queryBuilder.list()

            // If several rows match the pair, only the first one from the query is returned.
            if (result.size > 0) {
                return result[0]
            }
        }
        return null
    }

    fun queryMemberByCustomerId(customerId:String):List<GroupMember>{
        val queryBuilder = mGroupMemberDao?.queryBuilder() as QueryBuilder<GroupMember>
        queryBuilder.where(GroupMemberDao.Properties.CustomerId.eq(customerId))

        return queryBuilder.list()
    }

    fun updateMember(member: GroupMember?) {
        // Members without a primary id are skipped, because greenDAO updates by key; such members
        // go through insertOrUpdate instead.
        if (null != member?.primaryId) {
            mGroupMemberDao?.updateInTx(member)
        }
    }

    fun queryAllGroupMembers(groupId: String?):List<GroupMember>{
        val queryBuilder = mGroupMemberDao?.queryBuilder() as QueryBuilder<GroupMember>
        queryBuilder.where(GroupMemberDao.Properties.GroupId.eq(groupId))
        return queryBuilder.list()
    }

    fun delete(groupId: String?,id:String?){
        if(null!=groupId&&null!=id){
            val queryBuilder = mGroupMemberDao?.queryBuilder() as QueryBuilder<GroupMember>
            queryBuilder.where(GroupMemberDao.Properties.CustomerId.eq(id))
            queryBuilder.where(GroupMemberDao.Properties.GroupId.eq(groupId))

            var result = queryBuilder.list()

            // Only the first matching row is deleted, even if several share the pair.
            if (result.size > 0) {
                mGroupMemberDao?.delete(result[0])
            }
        }
    }
}
