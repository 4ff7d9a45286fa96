/*
 * Opens the fest_ec.db database through ReleaseOpenHelper on first use and keeps one DaoMaster,
 * one DaoSession and the user-profile and QiFuDian DAOs taken from it, shared through a single
 * instance created when the class loads. init must run with a Context first; getDao and getQiFuDao
 * return null until getDaoSession has created the session.
 */
package com.seltador.bear.ec.database;

import android.content.Context;

//数据库管理类
public class DatabaseManager {
    private Context context;
    private DaoMaster mDaoMaster = null;
    private DaoSession mDaoSession = null;
    //用户信息数据库
    private UserProfileDao mDao = null;
    //祈福殿数据库
    private QiFuDianProfileDao mQiFu = null;

    public DatabaseManager init(Context context) {
        this.context = context;
        getDaoMaster();
        getDaoSession();
        return this;
    }

    private static volatile DatabaseManager manager = new DatabaseManager();

    /**
     * Reads the context stored by init, so it must not run before init.
     */
    public DaoMaster getDaoMaster() {
        if (null == mDaoMaster) {
            ReleaseOpenHelper helper = new ReleaseOpenHelper(context, "fest_ec.db");
            mDaoMaster = new DaoMaster(helper.getWritableDb());
        }
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        if (null == mDaoSession) {
            if (null == mDaoMaster) {
                mDaoMaster = getDaoMaster();
            }
            mDaoSession = mDaoMaster.newSession();
            // The two DAOs are cached only here, when the session is first created.
            mDao = mDaoSession.getUserProfileDao();
            mQiFu = mDaoSession.getQiFuDianProfileDao();
        }
        return mDaoSession;
    }

    //线程同步安全方法获取manager
    public static DatabaseManager getInstance() {
        return manager;
    }

    // 用户数据库操作接口
    public final UserProfileDao getDao() {
        return mDao;
    }

    //祈福殿数据库操作接口
    public final QiFuDianProfileDao getQiFuDao() {
        return mQiFu;
    }

}
