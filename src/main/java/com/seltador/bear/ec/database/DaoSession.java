/*
 * Holds one greenDAO session over a database. For each of the four entity DAOs it clones the
 * shared DaoConfig, gives the clone an identity scope of the requested type, builds the DAO on
 * that clone and registers it by entity class. Because each session works on clones, its identity
 * caches are its own, and clear() empties them without touching other sessions. Callers reach the
 * DAOs through the getters.
 */
package com.seltador.bear.ec.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

// 管理 Dao 所有对象，以及提供访问他们的方法。
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userProfileDaoConfig;

    private final UserProfileDao userProfileDao;
    private final QiFuDianProfileDao qiFuDianProfileDao;
    private final ZhouGongClassProfileDao zhouGongClassProfileDao;
    private final ZhouGongZgdreamProfileDao zhouGongZgdreamProfileDao;

    private final DaoConfig qiFuDianProfileDaoConfig;

    private final DaoConfig zhouGongClassProfileDaoConfig;

    private final DaoConfig zhouGongZgdreamProfileDaoConfig;

    /**
     * daoConfigMap must hold an entry for each of the four DAO classes; a missing entry makes get
     * return null and the clone call throw NullPointerException.
     */
    public DaoSession(Database database, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(database);
        qiFuDianProfileDaoConfig = daoConfigMap.get(QiFuDianProfileDao.class).clone();
        qiFuDianProfileDaoConfig.initIdentityScope(type);

        userProfileDaoConfig = daoConfigMap.get(UserProfileDao.class).clone();
        userProfileDaoConfig.initIdentityScope(type);

        zhouGongClassProfileDaoConfig = daoConfigMap.get(ZhouGongClassProfileDao.class).clone();
        zhouGongClassProfileDaoConfig.initIdentityScope(type);

        zhouGongZgdreamProfileDaoConfig = daoConfigMap.get(ZhouGongZgdreamProfileDao.class).clone();
        zhouGongZgdreamProfileDaoConfig.initIdentityScope(type);

        // Configs are cloned and scoped before any DAO is built, because each DAO constructor
        // takes its config with the identity scope already set.
        qiFuDianProfileDao = new QiFuDianProfileDao(qiFuDianProfileDaoConfig, this);
        userProfileDao = new UserProfileDao(userProfileDaoConfig, this);

        zhouGongClassProfileDao = new ZhouGongClassProfileDao(zhouGongClassProfileDaoConfig, this);
        zhouGongZgdreamProfileDao = new ZhouGongZgdreamProfileDao(zhouGongZgdreamProfileDaoConfig, this);
        // Registering by entity class lets the inherited generic session methods find the right
        // DAO for an entity object.
        registerDao(QiFuDianProfile.class, qiFuDianProfileDao);
        registerDao(UserProfile.class, userProfileDao);
        registerDao(ZhouGongClassProfile.class, zhouGongClassProfileDao);
        registerDao(ZhouGongZgdreamProfile.class, zhouGongZgdreamProfileDao);
    }

    /**
     * Later loads then read rows from the database instead of returning cached instances.
     */
    public void clear() {
        qiFuDianProfileDaoConfig.clearIdentityScope();
        userProfileDaoConfig.clearIdentityScope();
        zhouGongClassProfileDaoConfig.clearIdentityScope();
        zhouGongZgdreamProfileDaoConfig.clearIdentityScope();
    }

    public QiFuDianProfileDao getQiFuDianProfileDao() {
        return qiFuDianProfileDao;
    }

    public UserProfileDao getUserProfileDao() {
        return userProfileDao;
    }

    public ZhouGongClassProfileDao getZhouGongClassProfileDao() {
        return zhouGongClassProfileDao;
    }

    public ZhouGongZgdreamProfileDao getZhouGongZgdreamProfileDao() {
        return zhouGongZgdreamProfileDao;
    }

}
