package com.seltador.bear.ec.database;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.socks.library.KLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills qi_fu_dian_profile, the shrine catalogue (gods type "1", offerings types "2" to "9"), from
 * the bundled assets/qi_fu_dian.json, once: SPUtil.setUpdateLocal() marks it done. The asset is a
 * JSON array of rows keyed like the table (TypeId, STypeId, ItemName, ItemTime in hours, ItemNum,
 * ItemDesc, ItemPic, ItemPay, ItemPay_Vip). ItemPic holds a mipmap name; it is stored as an
 * android.resource URI, because every reader hands ItemPic to Glide as a string.
 */
public final class QiFuDianDataLoader {
    public static final String ASSET = "qi_fu_dian.json";
    private static final String PICTURE_TYPE = "mipmap";

    private QiFuDianDataLoader() {
    }

    /**
     * Loads the catalogue unless the flag is set and the table has rows (a table emptied under a
     * set flag is filled again). Replaces any earlier rows. Returns the number of rows written, 0
     * when nothing was done; a missing or broken asset leaves the flag unset so the next start
     * tries again.
     */
    public static int load(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (DatabaseManager.getInstance().getQiFuDao() == null) {
            DatabaseManager.getInstance().init(app);
        }
        final QiFuDianProfileDao dao = DatabaseManager.getInstance().getQiFuDao();
        if (SPUtil.getUpdateLocal() && dao.count() > 0) {
            return 0;
        }
        final List<QiFuDianProfile> rows = read(app);
        if (rows.isEmpty()) {
            return 0;
        }
        dao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                dao.deleteAll();
                dao.insertInTx(rows);
            }
        });
        SPUtil.setUpdateLocal();
        return rows.size();
    }

    private static List<QiFuDianProfile> read(Context context) {
        final List<QiFuDianProfile> rows = new ArrayList<>();
        final JSONArray array;
        try (InputStream in = context.getAssets().open(ASSET)) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            array = JSON.parseArray(out.toString("UTF-8"));
        } catch (IOException | RuntimeException e) {
            KLog.e("Reading " + ASSET + " failed: " + e.getMessage());
            return rows;
        }
        if (array == null) {
            return rows;
        }
        final String pictureBase = "android.resource://" + context.getPackageName() + "/" + PICTURE_TYPE + "/";
        for (int i = 0; i < array.size(); i++) {
            final JSONObject item = array.getJSONObject(i);
            if (item == null) {
                continue;
            }
            final String pic = item.getString("ItemPic");
            final QiFuDianProfile profile = new QiFuDianProfile(
                    item.getString("TypeId"),
                    item.getString("STypeId"),
                    item.getString("ItemName"),
                    item.getString("ItemTime"),
                    item.getString("ItemNum"),
                    item.getString("ItemDesc"),
                    pic == null || pic.isEmpty() ? null : pictureBase + pic,
                    item.getString("ItemPay"));
            profile.setItemPay_Vip(item.getString("ItemPay_Vip"));
            rows.add(profile);
        }
        return rows;
    }
}
