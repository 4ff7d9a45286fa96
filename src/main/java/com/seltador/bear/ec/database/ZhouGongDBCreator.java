package com.seltador.bear.ec.database;

import android.content.Context;

import com.socks.library.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled dream dictionary (assets/zhougong.db) into the app's databases folder once.
 */
public class ZhouGongDBCreator {
    private static final String DB_NAME = "zhougong.db";
    private final Context mContext;

    private ZhouGongDBCreator(Context context) {
        this.mContext = context;
    }

    public static ZhouGongDBCreator create(Context context) {
        return new ZhouGongDBCreator(context);
    }

    /**
     * Does nothing when the database is already there. The copy is written beside it first and
     * renamed at the end, so a failed copy leaves no half file to be opened later.
     */
    public void copyDBToDatabases() {
        final File target = mContext.getDatabasePath(DB_NAME);
        if (target.exists()) {
            return;
        }
        final File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            KLog.e("Cannot make " + dir);
            return;
        }
        final File temp = new File(dir, DB_NAME + ".tmp");
        try (InputStream in = mContext.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(temp)) {
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            KLog.e("Copying " + DB_NAME + " failed: " + e.getMessage());
            temp.delete();
            return;
        }
        if (!temp.renameTo(target)) {
            KLog.e("Cannot move the copy to " + target);
            temp.delete();
        }
    }
}
