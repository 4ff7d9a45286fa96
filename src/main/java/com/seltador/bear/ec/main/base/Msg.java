package com.seltador.bear.ec.main.base;

/**
 * A bare {status, msg} reply, read for its status ("0" = done).
 */
public class Msg {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
