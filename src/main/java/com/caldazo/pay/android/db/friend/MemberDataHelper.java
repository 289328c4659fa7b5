/*
 * Keeps a per-user local store of members and groups on top of a greenDAO session, converting
 * between the app-level Member and the stored MlMember row. A single shared instance opens a
 * database whose name is built from the current user id on first use. close() clears the session,
 * closes the database and drops the instance, so the next getInstance() reopens the file for
 * whoever is logged in then. Member writes use insertOrReplace keyed on memberId, so saving the
 * same id again overwrites the earlier row, and reads map rows back through transferToMember.
 * Group records are stored and returned as GroupInfo entities directly, without conversion.
 */
package com.caldazo.pay.android.db.friend;

import android.text.TextUtils;

import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**********************************************************************************
 * 描述：会员数据工具类
 **********************************************************************************/
public class MemberDataHelper {

    /**
     * Built once in the constructor and shared by every query below; they stay bound to the
     * database file that was opened for the user id at construction time.
     */
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private MlMemberDao mlMemberDao;
    private GroupInfoDao groupInfoDao;
    public static final String DB_NAME = "db_friend";
    /**
     * Lazily created shared instance; close() resets it to null.
     */
    private static MemberDataHelper memberDataHelper;

    /**
     * Creates the instance on the first call after start-up or after close(), and later calls
     * return that same object, so a change of user only takes effect once close() has run.
     */
    public static MemberDataHelper getInstance() {
        if (memberDataHelper == null) {
            memberDataHelper = new MemberDataHelper();
        }
        return memberDataHelper;
    }

    /**
     * Clears the session's cached entities before closing the database, then drops the static
     * reference; this object's fields still point at the closed database afterwards, so callers
     * must go back through getInstance().
     */
    public void close() {
        if (memberDataHelper != null) {
            memberDataHelper.mDaoSession.clear();
            memberDataHelper.mDaoMaster.getDatabase().close();
            memberDataHelper = null;
        }
    }

    private MemberDataHelper() {
        // With no logged-in user the name falls back to a fixed prefix: user id "123" opens
        // "123db_friend", while a logged-out state opens "logoutdb_friend".
        String userId = UserCenter.getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = "logout";
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(GPApplication.shareInstance(), userId + DB_NAME, null);
        mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        mlMemberDao = mDaoSession.getMlMemberDao();
        groupInfoDao = mDaoSession.getGroupInfoDao();
    }

    /**
     * 保存会员到数据库
     */
    public long insertMember(Member member) {
        // Copies the fields into a new row and writes it with insertOrReplace, so an existing row
        // with the same memberId is overwritten in full, including fields left null here. Only the
        // first merchant entry is kept, serialized as one JSON object. The value returned by
        // insertOrReplace is passed back to the caller.
        MlMember mlMember = new MlMember();
        mlMember.setMemberId(member.getMemberId());
        mlMember.setAvatar(member.getAvatar());
        mlMember.setEmail(member.getEmail());
        mlMember.setPhone(member.getPhone());
        mlMember.setSignature(member.getSignature());
        mlMember.setNation(member.getNation());
        mlMember.setAccount(member.getAccount());
        mlMember.setNickname(member.getRealNickName());
        mlMember.setFriend(member.isFriend());
        mlMember.setLetter(member.getLetter());
        mlMember.setAlias(member.getAlias());
        mlMember.setGrade(member.getGrade());
        mlMember.setTags(member.getTags());
        if (member.getMerchantList() != null && !member.getMerchantList().isEmpty()) {
            String merchantListString = new Gson().toJson(member.getMerchantList().get(0));
            mlMember.setMerchantList(merchantListString);
        }
        return mlMemberDao.insertOrReplace(mlMember);
    }

    /**
     * Writes an already-built entity as it is, replacing any row with the same memberId.
     */
    public void insertMember(MlMember mlMember) {
        mlMemberDao.insertOrReplace(mlMember);
    }
    /**
     * 保存会员列表到数据库
     */
    public void insertMember(List<Member> memberList) {
        // Marks every member in the list as a friend.
        insertMember(memberList, true);
    }

    /**
     * Unlike the single-member overload, the friend flag comes from isFriend for every entry
     * rather than from each Member. A null or empty list writes nothing; otherwise all rows are
     * written in one transaction.
     */
    public void insertMember(List<Member> memberList, boolean isFriend) {
        if (memberList == null || memberList.size() == 0) {
            return;
        }
        List<MlMember> mlMembers = new ArrayList<>();
        for (Member member : memberList) {
            MlMember mlMember = new MlMember();
            mlMember.setMemberId(member.getMemberId());
            mlMember.setAvatar(member.getAvatar());
            mlMember.setEmail(member.getEmail());
            mlMember.setPhone(member.getPhone());
            mlMember.setSignature(member.getSignature());
            mlMember.setNation(member.getNation());
            mlMember.setAccount(member.getAccount());
            mlMember.setNickname(member.getRealNickName());
            mlMember.setFriend(isFriend);
            mlMember.setLetter(member.getLetter());
            mlMember.setAlias(member.getAlias());
            mlMember.setGrade(member.getGrade());
            mlMember.setTags(member.getTags());
            if (member.getMerchantList() != null && !member.getMerchantList().isEmpty()) {
                String merchantListString = new Gson().toJson(member.getMerchantList().get(0));
                mlMember.setMerchantList(merchantListString);
            }
            mlMembers.add(mlMember);
        }
        mlMemberDao.insertOrReplaceInTx(mlMembers);
    }

    /**
     * 查询所有好友
     */
    public ArrayList<Member> queryAllMember() {
        // Only rows whose FRIEND column is true match, so rows with a false or null flag are left
        // out; ascending LETTER order groups the result by index letter.
        List<MlMember> mlMembers = mlMemberDao
                .queryBuilder()
                .where(MlMemberDao.Properties.Friend.eq(true))
                .orderAsc(MlMemberDao.Properties.Letter)
                .list();
        ArrayList<Member> results = new ArrayList<>();
        for (MlMember mlMember : mlMembers) {
            results.add(transferToMember(mlMember));
        }
        return results;
    }

    /**
     * 根据账号查询会员
     */
    public MlMember quereMemberByAccount(String account) {
        // ACCOUNT is not the key, so several rows may match; the first row in the query result is
        // returned, or null when nothing matches.
        List<MlMember> mlMembers = mlMemberDao
                .queryBuilder()
                .where(MlMemberDao.Properties.Account.eq(account))
                .list();
        if (mlMembers != null && mlMembers.size() != 0) {
            return mlMembers.get(0);
        }
        return null;
    }

    /**
     * 根据账号查询会员
     */
    public Member quereMemberByName(String account) {
        // Same lookup as quereMemberByAccount, converted to a Member; null when nothing matches.
        MlMember mlMember = quereMemberByAccount(account);
        if (mlMember != null) {
            return transferToMember(mlMember);
        }
        return null;
    }


    /**
     * 根据账号查询会员
     */
    public Member quereByAccount(String account) {
        // Same query and null rule as quereMemberByName, written out inline.
        List<MlMember> mlMembers = mlMemberDao
                .queryBuilder()
                .where(MlMemberDao.Properties.Account.eq(account))
                .list();
        if (mlMembers != null && mlMembers.size() != 0) {
            return transferToMember(mlMembers.get(0));
        }
        return null;
    }

    /**
     * 更新备注名
     */
    public void updateMemberAlias(String memberId, String alias) {
        // memberId is the key, so at most one row matches; that row is rewritten with the new
        // alias, and nothing happens when no row has the id.
        List<MlMember> mlMembers = mlMemberDao
                .queryBuilder()
                .where(MlMemberDao.Properties.MemberId.eq(memberId))
                .list();
        if (mlMembers != null && mlMembers.size() != 0) {
            MlMember mlMember = mlMembers.get(0);
            mlMember.setAlias(alias);
            mlMemberDao.insertOrReplace(mlMember);
        }
    }

    /**
     * 清除所有朋友的数据
     */
    public void deleteAllMemberFriend() {
        // Deletes only rows flagged as friends, so members stored with a false or null flag stay;
        // the ordering has no effect on which rows are removed.
        List<MlMember> mlMembers = mlMemberDao
                .queryBuilder()
                .where(MlMemberDao.Properties.Friend.eq(true))
                .orderAsc(MlMemberDao.Properties.Letter)
                .list();
        mlMemberDao.deleteInTx(mlMembers);
    }

    /**
     * 转换数据，将数据库中的会员 {@link MlMember} 转成 {@link Member}
     */
    private Member transferToMember(MlMember mlMember) {
        // Builds a new Member field by field. The merchant column is parsed back as a single
        // ProduceInfo wrapped in a one-element list, matching insertMember, which stores only the
        // first entry; a null or empty column leaves the Member's list unset.
        Member member = new Member();
        member.setMemberId(mlMember.getMemberId());
        member.setAvatar(mlMember.getAvatar());
        member.setEmail(mlMember.getEmail());
        member.setPhone(mlMember.getPhone());
        member.setSignature(mlMember.getSignature());
        member.setNation(mlMember.getNation());
        member.setAccount(mlMember.getAccount());
        member.setNickname(mlMember.getNickname());
        member.setFriend(Boolean.TRUE.equals(mlMember.getFriend())); // unset (a group member stored from a message) is no friend
        member.setLetter(mlMember.getLetter());
        member.setAlias(mlMember.getAlias());
        member.setGrade(mlMember.getGrade());
        member.setTags(mlMember.getTags());
        if (!TextUtils.isEmpty(mlMember.getMerchantList())) {
            ArrayList<ProduceInfo> merchantList = new ArrayList<>();
            merchantList.add(new Gson().fromJson(mlMember.getMerchantList(), ProduceInfo.class));
            member.setMerchantList(merchantList);
        }
        return member;
    }


    /**
     * 根据ImGroupid获取群id
     */
    public String getGroupIdByAccount(String ImGrouoId) {
        // Yields an empty string rather than null when no group with a non-empty id is found.
        GroupInfo groupInfo = getGroupByAccount(ImGrouoId);
        return groupInfo == null ? "" : groupInfo.getId();
    }

    /**
     * 根据ImGroupid获取群信息
     */
    public GroupInfo getGroupByAccount(String ImGrouoId) {
        // Several rows may share one ImGroupid, and rows without an id are skipped: rows with id
        // "" and id "g7" yield the "g7" row.
        List<GroupInfo> groupInfoList = groupInfoDao
                .queryBuilder()
                .where(GroupInfoDao.Properties.ImGroupid.eq(ImGrouoId))
                .list();
        if (groupInfoList != null && groupInfoList.size() != 0) {
            for (GroupInfo groupInfo : groupInfoList) {
                if (!TextUtils.isEmpty(groupInfo.getId())) {
                    return groupInfo;
                }
            }
        }
        return null;
    }

    /**
     * 保存群信息到数据库
     */
    public void insertGroupInfos(List<GroupInfo> groupInfoList) {
        // Null or empty input is ignored; otherwise the whole list is written in one transaction,
        // replacing matching rows.
        if (groupInfoList == null || groupInfoList.size() == 0) {
            return;
        }
        groupInfoDao.insertOrReplaceInTx(groupInfoList);
    }

    public void insertGroupInfo(GroupInfo groupInfo) {
        // Records without an id are not stored, in line with getGroupByAccount, which skips such
        // rows.
        if (groupInfo == null || TextUtils.isEmpty(groupInfo.getId())) {
            return;
        }
        groupInfoDao.insertOrReplace(groupInfo);
    }

    /**
     * 删除群 信息
     */
    public void deleteGroupInfo(String id) {
        // Deletes by the GroupInfo table's primary key.
        groupInfoDao.deleteByKey(id);
    }

    /**
     * 删除所有群 信息
     */
    public void deleteAllGroupInfo() {
        // Empties the group table of this user's database and leaves member rows untouched.
        groupInfoDao.deleteAll();
    }

    /**
     * 获取群信息
     */
    public List<GroupInfo> getAllGroupInfo() {
        return groupInfoDao
                .queryBuilder()
                .list();
    }

    /**
     * 获取分类群信息
     */
    public List<GroupInfo> getGroupInfoByParentId(String parentId) {
        // Returns an empty list when no group has the given parent id.
        return groupInfoDao
                .queryBuilder()
                .where(GroupInfoDao.Properties.ParentId.eq(parentId))
                .list();
    }

}
