/*
 * Holds the qifu_main result: the user's score text, the level image list and the menu entries,
 * split into two groups by Tag. Entries can arrive as one raw list through setQiFuList, which the
 * list getters split lazily on first access. They can also arrive already split, through the
 * setters or through convert, which parses a response itself. ItemMenu is the entry type both menu
 * adapters render.
 */
package com.seltador.bear.ec.main.qifu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QiFuEntity implements Serializable {
    private String UserExp;
    private List<String> UserLevel;
    private List<ItemMenu> qiFuList_1;
    private List<ItemMenu> qiFuList_2;
    /**
     * Unsplit entries, read only by initList.
     */
    private List<ItemMenu> QiFuList;

    public QiFuEntity() {
    }

    public QiFuEntity(String userExp, List<String> userLevel) {
        UserExp = userExp;
        UserLevel = userLevel;
    }

    public String getUserExp() {
        return UserExp;
    }

    public void setUserExp(String userExp) {
        UserExp = userExp;
    }

    public List<String> getUserLevel() {
        return UserLevel;
    }

    public void setUserLevel(List<String> userLevel) {
        UserLevel = userLevel;
    }

    public List<ItemMenu> getQiFuList_1() {
        // A null list here triggers initList, which rebuilds both lists from QiFuList. Any
        // second-group list set separately through its setter is replaced.
        if (qiFuList_1 == null) {
            initList();
        }
        return qiFuList_1;
    }


    /**
     * Tag "1" goes to the first list and every other tag, null included, goes to the second; a
     * null QiFuList leaves both lists empty. For tags 1, 2, 1 the lists get two entries and one.
     */
    private void initList() {
        qiFuList_1 = new ArrayList<>();
        qiFuList_2 = new ArrayList<>();
        if (QiFuList != null) {
            for (int i = 0; i < QiFuList.size(); i++) {
                if ("1".equals(QiFuList.get(i).getTag())) {
                    qiFuList_1.add(QiFuList.get(i));
                } else {
                    qiFuList_2.add(QiFuList.get(i));
                }
            }
        }
    }

    public void setQiFuList_1(List<ItemMenu> qiFuList_1) {
        this.qiFuList_1 = qiFuList_1;
    }

    public List<ItemMenu> getQiFuList_2() {
        if (qiFuList_2 == null) {
            initList();
        }
        return qiFuList_2;
    }

    public void setQiFuList_2(List<ItemMenu> qiFuList_2) {
        this.qiFuList_2 = qiFuList_2;
    }

    /** The raw menu list (QiFuList of qifu_main); the two lists are split from it on first access. */
    public void setQiFuList(List<ItemMenu> qiFuList) {
        QiFuList = qiFuList;
    }

    @Override
    public String toString() {
        return "QiFuEntity{" +
                "userExp='" + UserExp + '\'' +
                ", userLevel='" + UserLevel + '\'' +
                ", qiFuList_1=" + qiFuList_1 +
                ", qiFuList_2=" + qiFuList_2 +
                '}';
    }

    public static QiFuEntity convert(Response<String> stringResponse) {
        QiFuEntity entity = new QiFuEntity();
        // A null data object yields an entity whose fields are all null.
        JSONObject data2Json = DataHandler.getData2Obj(stringResponse);
        if (data2Json != null) {
            String userExp = data2Json.getString("UserExp");
            JSONArray jsonArray_1 = data2Json.getJSONArray("UserLevel");
            entity.setUserExp(userExp);
            List<String> levelList = new ArrayList<>();
            // Only the first UserLevel entry is kept, so the array must have at least one element.
            levelList.add(jsonArray_1.get(0).toString());
            entity.setUserLevel(levelList);
            JSONArray jsonArray_2 = data2Json.getJSONArray("QiFuList");
            List<ItemMenu> list_1 = new ArrayList<>();
            List<ItemMenu> list_2 = new ArrayList<>();
            if (jsonArray_2 != null && jsonArray_2.size() > 0) {
                for (int i = 0, len = jsonArray_2.size(); i < len; i++) {
                    JSONObject dataItem = jsonArray_2.getJSONObject(i);
                    String tag = dataItem.getString("Tag");
                    String images = dataItem.getString("Images");
                    // Unlike initList, this keeps only tags 1 and 2 and drops any other tag.
                    if (tag.equals("1")) {
                        list_1.add(new ItemMenu(tag, images));
                    } else if (tag.equals("2")) {
                        list_2.add(new ItemMenu(tag, images));
                    }
                }
            }
            entity.setQiFuList_1(list_1);
            entity.setQiFuList_2(list_2);
        }
        return entity;
    }

    /**
     * One menu entry: Tag selects its group, and Images is the value the adapters load with Glide.
     */
    public static class ItemMenu implements Serializable {
        private String Tag;
        private String Images;

        public ItemMenu() {
        }

        public ItemMenu(String tag, String images) {
            Tag = tag;
            Images = images;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String tag) {
            Tag = tag;
        }

        public String getImages() {
            return Images;
        }

        public void setImages(String images) {
            Images = images;
        }

        @Override
        public String toString() {
            return "itemMenu{" +
                    "tag='" + Tag + '\'' +
                    ", images='" + Images + '\'' +
                    '}';
        }
    }
}
