package com.talrirel.ui.im.group.type

/**
 * Operation modes for group member handling, one per constant below.
 */
enum class GroupOperation {

    // 仅查看
    ONLY_VIEW,

    // 群聊天
    ADD_CHAT_GROUP,

    // 删除成员
    REMOVE_MEMBERS,

    // 选择单个成员
    SELECT_ONE_MEMBER

}
