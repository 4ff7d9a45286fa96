/*
 * Holds the task-list reply and turns a raw response into task rows. convert reads the data array
 * through DataHandler and builds one ResultBean per element from its capitalised keys. It does not
 * fill the outer class's status, message or result fields.
 */
package com.seltador.bear.ec.main.qifu.day;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XiuXingEntity implements Serializable {
    private String status;
    private String msg;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Returns null when DataHandler yields no array and an empty list when the array has no
     * elements, and XiuXingDelegate shows its empty view for both. For example, a two-element
     * array gives two beans in array order.
     */
    public static List<ResultBean> convert(Response<String> response) {
        List<ResultBean> list = new ArrayList<>();
        JSONArray dataArray = DataHandler.getData2Array(response);
        if (dataArray != null) {
            int size = dataArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                // Keys are read case-sensitively, and a missing key gives a null field.
                ResultBean resultBean = new ResultBean(dataObject.getString("Title"),
                        dataObject.getString("Images"),
                        dataObject.getString("AddExp"),
                        dataObject.getString("IsTrue"));
                list.add(resultBean);
            }
            return list;
        }
        return null;
    }

    /**
     * One task row: title, image address, experience text and status string. In the adapter, "0"
     * shows the go button, "1" shows the finished label and "2" hides the row.
     */
    public static class ResultBean implements Serializable {
        public ResultBean(String title, String images, String addExp, String isTrue) {
            Title = title;
            Images = images;
            AddExp = addExp;
            IsTrue = isTrue;
        }

        private String Title;
        private String Images;
        private String AddExp;
        private String IsTrue;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImages() {
            return Images;
        }

        public void setImages(String Images) {
            this.Images = Images;
        }

        public String getAddExp() {
            return AddExp;
        }

        public void setAddExp(String AddExp) {
            this.AddExp = AddExp;
        }

        public String getIsTrue() {
            return IsTrue;
        }

        public void setIsTrue(String IsTrue) {
            this.IsTrue = IsTrue;
        }
    }
}
