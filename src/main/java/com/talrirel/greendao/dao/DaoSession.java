/*
 * Builds this session's DAOs from the configs DaoMaster registered. Each config is cloned, given
 * the requested identity scope and wrapped in a DAO, which is then registered for its entity
 * class. GroupMemberDao is the only one, reached through getGroupMemberDao.
 */
package com.talrirel.greendao.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import com.talrirel.greendao.bean.GroupMember;

import com.talrirel.greendao.dao.GroupMemberDao;

// In the form that greenDAO 2 generates for its entities and DAOs.

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig groupMemberDaoConfig;

    private final GroupMemberDao groupMemberDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity scope apart from other sessions built from the
        // same map. If GroupMemberDao was never registered, get returns null and clone throws.
        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);

        // Registration lets the session's generic insert, load and delete calls find this DAO from
        // a GroupMember.
        registerDao(GroupMember.class, groupMemberDao);
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

}
