/*
 * Turns the JSON array held by the base class into list entities, one per element. For each post
 * it reads the fields, copies the image and liker arrays into string lists, picks a row type from
 * the post type, and appends the built entity to the inherited ENTITYS list, which it returns.
 */
package com.seltador.bear.ec.main.vow.newest;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.recycler.DataConverter;
import com.seltador.bear.ec.utils.recycler.MultipleFields;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bear.ec.utils.recycler.MultipleQiYUanFields;

import java.util.ArrayList;

public class NewDataConverter extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final JSONArray dataArray = getJsonArray();
        final int size = dataArray.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = dataArray.getJSONObject(i);
            // Each field is read by its exact JSON key, and a missing string key yields null.
            final String id = data.getString("Id");
            final String userId = data.getString("UserId");
            final String UserName = data.getString("UserName");
            final String UserImage = data.getString("UserImage");
            final String IsVip = data.getString("IsVip");
            final String Type = data.getString("Type");
            final String sType = data.getString("Stype");
            final String City = data.getString("City");
            final String XuYuanMsg = data.getString("XuYuanMsg");
            // Image and ViewUser stay null in the entity when the JSON lacks them; they do not
            // become empty lists.
            final JSONArray Image = data.getJSONArray("Image");
            final String Endtime = data.getString("Endtime");
            final String IsPrivate = data.getString("IsPrivate");
            final String Isanonymous = data.getString("Isanonymous");
            final String View = data.getString("View");
            final JSONArray ViewUser = data.getJSONArray("ViewUser");
            // IsView is read as a number, while View stays a string; LocationDelegate relies on
            // both forms when it applies a like.
            final int IsView = data.getInteger("IsView");
            final String StartTime = data.getString("StartTime");

            ArrayList<String> imageArr = null;
            if (Image != null) {
                imageArr = new ArrayList<>();
                final int imgSize = Image.size();
                for (int j = 0; j < imgSize; j++) {
                    imageArr.add(Image.getString(j));
                }
            }
            ArrayList<String> viewArr = null;
            if (ViewUser != null) {
                viewArr = new ArrayList<>();
                final int imgSize = ViewUser.size();
                for (int j = 0; j < imgSize; j++) {
                    viewArr.add(ViewUser.getString(j));
                }
            }

            // The row type defaults to 7. The first type string maps to 10 only when Stype parses
            // to a value from 28 through 35, so "30" gives 10 and "40" stays 7. The other two type
            // strings map to 8 and 9.
            int itemType = 7;
            if (Type.equals("许愿")) {
                if (sType != null) {
                    // Stype must be numeric for this type, or parseInt throws
                    // NumberFormatException.
                    int type = Integer.parseInt(sType);
                    if (type > 27 && type < 36) {
                        itemType = 10;
                    }
                }
            } else if (Type.equals("孔明灯")) {
                itemType = 8;
            } else if (Type.equals("莲花灯")) {
                itemType = 9;
            }

            //构建
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleQiYUanFields.ID, id)
                    .setField(MultipleFields.ITEM_TYPE, itemType)
                    .setField(MultipleQiYUanFields.USER_NAME, UserName)
                    .setField(MultipleQiYUanFields.USER_IMAGE, UserImage)
                    .setField(MultipleQiYUanFields.ISVIP, IsVip)
                    .setField(MultipleQiYUanFields.START_TIME, StartTime)
                    .setField(MultipleQiYUanFields.TYPE, Type)
                    .setField(MultipleQiYUanFields.S_TYPE, sType)
                    .setField(MultipleQiYUanFields.CITY, City)
                    .setField(MultipleQiYUanFields.XU_YUAN_MSG, XuYuanMsg)
                    .setField(MultipleQiYUanFields.IMAGE, imageArr)
                    .setField(MultipleQiYUanFields.END_TIME, Endtime)
                    .setField(MultipleQiYUanFields.IS_PRIVATE, IsPrivate)
                    .setField(MultipleQiYUanFields.IS_ANONYMOUS, Isanonymous)
                    .setField(MultipleFields.SPAN_SIZE, 1)
                    .setField(MultipleQiYUanFields.VIEW, View)//点赞数量
                    .setField(MultipleQiYUanFields.VIEW_USER, viewArr)
                    .setField(MultipleQiYUanFields.IS_VIEW, IsView)
                    .setField(MultipleQiYUanFields.USER_ID, userId)
                    .build();
            // Entities are appended to the inherited list, which is not cleared here, so the
            // result also holds anything it contained before this call.
            ENTITYS.add(entity);
        }

        return ENTITYS;
    }

}
