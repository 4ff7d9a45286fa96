package com.seltador.bear.ec.main.personindex.bean;

/** Reply of ver_info (read with Gson, so the field names are the JSON keys): the newest version, its update type and log. */
public class VersionUpateBean {
    private String status;
    private String msg;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /** The version (a number such as "1.3"), update_type ("1" once a day, "3" forced) and update_log. */
    public static class ResultBean {
        private String ver;
        private String update_type;
        private String update_log;

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public String getUpdate_type() {
            return update_type;
        }

        public void setUpdate_type(String update_type) {
            this.update_type = update_type;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public void setUpdate_log(String update_log) {
            this.update_log = update_log;
        }
    }
}
