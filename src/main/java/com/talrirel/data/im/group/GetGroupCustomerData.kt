/*
 * Holds one page of group member lists, an update id, and a next-page flag typed as Int.
 */
package com.talrirel.data.im.group

import com.talrirel.greendao.bean.GroupMember

data class GetGroupCustomerData(
    val haveNextPage:Int,
    val updateId:String,
    val customerList:List<GroupMember>,
    val customerAddList:List<GroupMember>,
    val customerSubList:List<GroupMember>
    )
