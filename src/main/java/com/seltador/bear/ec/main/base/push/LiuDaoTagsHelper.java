/*
 * Keeps one set of push tags in step between SPUtil storage and PushChangeTagHelper. The lazily
 * built singleton loads the stored set, or all four keys when it is missing or empty. Every add or
 * remove then writes the whole set back and sends it again.
 */
package com.seltador.bear.ec.main.base.push;

import com.seltador.bear.ec.utils.storage.SPUtil;

import java.util.HashSet;
import java.util.Set;

public class LiuDaoTagsHelper {
    // 六道推送标签
    // 祈福点 PUSH_QI_FU_DIAN
    // 活动   PUSH_HUO_DONG
    // 许愿池 PUSH_XU_YUAN_CHI
    // 黄历   PUSH_HUANG_LI
    private static Set<String> LIU_DAO_TAGS;

    /**
     * On a first run initTags already stores and sends the set, so changeTag runs twice. A set
     * emptied by removals is refilled with all four tags on the next load.
     */
    LiuDaoTagsHelper() {
        LIU_DAO_TAGS = SPUtil.getPushInfo();
        if (LIU_DAO_TAGS == null)
            LIU_DAO_TAGS = new HashSet<String>();
        if (LIU_DAO_TAGS.size() == 0) {
            initTags();
        }
        PushChangeTagHelper.changeTag(LIU_DAO_TAGS);
    }

    public static LiuDaoTagsHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 静态内部类 单例模式
     */
    private static class Holder {
        private static final LiuDaoTagsHelper INSTANCE = new LiuDaoTagsHelper();
    }

    /**
     * 删除标签
     */
    public void removeLiuDaoTags(LiuDaoPushTagsKey key) {
        LIU_DAO_TAGS.remove(key.getTag());
        SPUtil.setPushInfo(LIU_DAO_TAGS);
        PushChangeTagHelper.changeTag(LIU_DAO_TAGS);
    }

    /**
     * 增加标签
     */
    public void addLiuDaoTags(LiuDaoPushTagsKey key) {
        LIU_DAO_TAGS.add(key.getTag());
        SPUtil.setPushInfo(LIU_DAO_TAGS);
        PushChangeTagHelper.changeTag(LIU_DAO_TAGS);
    }

    /**
     * 获取所有标签
     */
    public Set<String> getLiuDaoTags() {
        // Returns the shared set itself; changes made through it are neither stored nor sent.
        return LIU_DAO_TAGS;
    }

    /**
     * 初始化全部标签
     */
    private void initTags() {
        LIU_DAO_TAGS.add(LiuDaoPushTagsKey.PUSH_QI_FU_DIAN.getTag());
        LIU_DAO_TAGS.add(LiuDaoPushTagsKey.PUSH_HUO_DONG.getTag());
        LIU_DAO_TAGS.add(LiuDaoPushTagsKey.PUSH_XU_YUAN_CHI.getTag());
        LIU_DAO_TAGS.add(LiuDaoPushTagsKey.PUSH_HUANG_LI.getTag());
        SPUtil.setPushInfo(LIU_DAO_TAGS);
        PushChangeTagHelper.changeTag(LIU_DAO_TAGS);
    }

}
