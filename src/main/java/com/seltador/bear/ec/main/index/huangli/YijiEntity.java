/*
 * A plain data holder. The outer class has no members of its own and only hosts the static nested
 * ResultBean, so a row is built as new YijiEntity.ResultBean() with no YijiEntity instance. Each
 * row carries nine text values, each behind a getter and setter pair that does no checks or
 * conversion.
 */
package com.seltador.bear.ec.main.index.huangli;

/**
 * Rows of /huangli_shishen: one ResultBean per two-hour period of the day.
 */
public class YijiEntity {

    public static class ResultBean {
        /**
         * All nine fields start as null and stay so until their setter runs. The getters hand back
         * whatever was stored, null included.
         */
        private String Shizhu;
        private String TimeText;
        private String XiShen;
        private String CaiShen;
        private String FuShen;
        private String ShiShenY;
        private String ShiShenJ;
        private String ShiChong;
        private String ShiSha;

        public String getShizhu() {
            return Shizhu;
        }

        public void setShizhu(String Shizhu) {
            // The parameter shares the field's name, so the this. prefix is what makes this a
            // field write. Without it the parameter would be assigned to itself and the field
            // would stay null; the same holds for every setter in this class.
            this.Shizhu = Shizhu;
        }

        public String getTimeText() {
            return TimeText;
        }

        public void setTimeText(String TimeText) {
            this.TimeText = TimeText;
        }

        public String getXiShen() {
            return XiShen;
        }

        public void setXiShen(String XiShen) {
            this.XiShen = XiShen;
        }

        public String getCaiShen() {
            return CaiShen;
        }

        public void setCaiShen(String CaiShen) {
            this.CaiShen = CaiShen;
        }

        public String getFuShen() {
            return FuShen;
        }

        public void setFuShen(String FuShen) {
            this.FuShen = FuShen;
        }

        public String getShiShenY() {
            return ShiShenY;
        }

        public void setShiShenY(String ShiShenY) {
            this.ShiShenY = ShiShenY;
        }

        public String getShiShenJ() {
            return ShiShenJ;
        }

        public void setShiShenJ(String ShiShenJ) {
            this.ShiShenJ = ShiShenJ;
        }

        public String getShiChong() {
            return ShiChong;
        }

        public void setShiChong(String ShiChong) {
            this.ShiChong = ShiChong;
        }

        public String getShiSha() {
            return ShiSha;
        }

        public void setShiSha(String ShiSha) {
            this.ShiSha = ShiSha;
        }
    }
}
