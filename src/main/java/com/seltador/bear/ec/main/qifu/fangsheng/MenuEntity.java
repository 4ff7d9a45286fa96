/*
 * A Serializable menu item holding an id, a name and a picture. Its static convert turns an OkGo
 * string response into a list of items by reading ItemId, ItemName and ItemPic from each element
 * of the array that DataHandler extracts.
 */
package com.seltador.bear.ec.main.qifu.fangsheng;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuEntity implements Serializable {

    /**
     * The no-argument constructor leaves all three fields null until the setters run.
     */
    public MenuEntity() {
    }

    public MenuEntity(String itemId, String itemName, String itemPic) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemPic = itemPic;
    }

    private String itemId;
    private String itemName;
    private String itemPic;

    /**
     * Never returns null: a null or empty array yields an empty list, so callers can iterate over
     * the result without checking it first.
     */
    public static List<MenuEntity>convert(Response<String> response){
        List<MenuEntity> result=new ArrayList<>();
        JSONArray jsonArray=DataHandler.getData2Array(response);
        if (jsonArray!=null&&jsonArray.size()>0){
            int size=jsonArray.size();
            for (int i =0;i<size;i++){
                JSONObject object=jsonArray.getJSONObject(i);
                // The JSON keys are capitalized while the fields are lowercase, and an absent key
                // gives a null field.
                String id=object.getString("ItemId");
                String name=object.getString("ItemName");
                String pic=object.getString("ItemPic");
                result.add(new MenuEntity(id,name,pic));
            }
        }
        return result;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    @Override
    public String toString() {
        return "MenuEntity{" +
                "itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemPic='" + itemPic + '\'' +
                '}';
    }
}
