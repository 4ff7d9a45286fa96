package com.seltador.bear.ec.main.qifu;

/** Reply of qifu_main: the prayer tab's score, level pictures and menu (result). */
public class QiFuData {
    private String status;
    private String msg;
    private QiFuEntity result;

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

    public QiFuEntity getResult() {
        return result;
    }

    public void setResult(QiFuEntity result) {
        this.result = result;
    }
}
