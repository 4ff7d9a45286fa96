/*
 * One page of saved readings: status and msg describe the reply, EndCount carries the paging, and
 * result holds the rows. RecordAdapter draws these rows and reads only ZhaiXiang, ZuoXiang,
 * FangXiang, DuShu, AddTime and tag from each. Id, CompassId and GuaXiang are carried but not read
 * there.
 */
package com.seltador.bear.ec.main.index.luopan;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of saved compass readings (cpmpass_list); EndCount "0" means more pages follow.
 */
public class RecordEntity {

    private String status;
    private String msg;
    private String EndCount;
    /**
     * The list starts out empty, and setResult swaps a null argument for a new empty list. Through
     * these accessors getResult therefore never yields null, and a page without rows reads as size
     * 0.
     */
    private List<ResultBean> result = new ArrayList<>();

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

    public String getEndCount() {
        return EndCount;
    }

    public void setEndCount(String endCount) {
        EndCount = endCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result == null ? new ArrayList<ResultBean>() : result;
    }

    /** One saved reading; tag is the local selection flag (1 selected, 0 not). */
    public static class ResultBean {
        private String Id;
        private String CompassId;
        private String FangXiang;
        /**
         * DuShu is text. RecordAdapter appends it after FangXiang and a space, followed by a
         * degree sign, so FangXiang 北 and DuShu 12 give "北 12°". The whole pair is dropped when
         * FangXiang is empty.
         */
        private String DuShu;
        private String ZuoXiang;
        private String ZhaiXiang;
        private String GuaXiang;
        /**
         * RecordAdapter shows an empty string in place of a null AddTime.
         */
        private String AddTime;
        /**
         * As a primitive int, tag is 0 until setTag runs. RecordAdapter checks the box only when
         * the value equals 1, so any other number also reads as unselected.
         */
        private int tag;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCompassId() {
            return CompassId;
        }

        public void setCompassId(String compassId) {
            CompassId = compassId;
        }

        public String getFangXiang() {
            return FangXiang;
        }

        public void setFangXiang(String fangXiang) {
            FangXiang = fangXiang;
        }

        public String getDuShu() {
            return DuShu;
        }

        public void setDuShu(String duShu) {
            DuShu = duShu;
        }

        public String getZuoXiang() {
            return ZuoXiang;
        }

        public void setZuoXiang(String zuoXiang) {
            ZuoXiang = zuoXiang;
        }

        public String getZhaiXiang() {
            return ZhaiXiang;
        }

        public void setZhaiXiang(String zhaiXiang) {
            ZhaiXiang = zhaiXiang;
        }

        public String getGuaXiang() {
            return GuaXiang;
        }

        public void setGuaXiang(String guaXiang) {
            GuaXiang = guaXiang;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }
}
