/*
 * Opens a separate zhougong.db database and keeps its session and the two ZhouGong DAOs, through a
 * holder-based singleton. Until init runs, every getter returns null; each init call opens a new
 * helper and session and replaces the stored ones.
 */
package com.seltador.bear.ec.database;

import android.content.Context;

import com.seltador.bears.app.Bears;

import org.greenrobot.greendao.database.Database;

public class DatabaseZhouGongManager {
    private DaoSession mDaoSession = null;
    private ZhouGongClassProfileDao zhouGongClassProfileDao = null;
    private ZhouGongZgdreamProfileDao zhouGongZgdreamProfileDao;


    //线程同步安全方法获取manager
    public static DatabaseZhouGongManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The nested class loads on the first getInstance call, so the instance is created then, and
     * class loading makes that creation happen once even across threads.
     */
    private static final class Holder {
        private static final DatabaseZhouGongManager INSTANCE = new DatabaseZhouGongManager();
    }

    public DatabaseZhouGongManager init(Context context) {
        initDao(context);
        return this;
    }

    private void initDao(Context context) {
        ReleaseOpenHelper helper = new ReleaseOpenHelper(Bears.getApplication(), "zhougong.db");
        Database db = helper.getWritableDb();
        // A DaoMaster of its own on this database, so these DAOs are independent of
        // DatabaseManager's session.
        mDaoSession = new DaoMaster(db).newSession();

        zhouGongClassProfileDao = mDaoSession.getZhouGongClassProfileDao();
        zhouGongZgdreamProfileDao = mDaoSession.getZhouGongZgdreamProfileDao();

    }

    public ZhouGongClassProfileDao getZhouGongClassProfileDao() {
        return zhouGongClassProfileDao;
    }

    public ZhouGongZgdreamProfileDao getZhouGongZgdreamProfileDao() {
        return zhouGongZgdreamProfileDao;
    }

    public DaoSession getZhouGongSession() {
        return mDaoSession;
    }
}
