/*
 * Holds one page of saved charts along with the reply's status and message, and keeps the chart
 * list non-null whenever it is set through the setter.
 */
package com.seltador.bear.ec.main.user.fav;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of saved bazi charts (my_collect tag=info); EndCount 0 means more pages follow.
 */
public class MyCollectData {

    private String status;
    private String msg;
    /**
     * An int that starts at 0, so a reply that leaves it out reads as more pages to come.
     */
    private int EndCount;
    private List<FavEntity> result = new ArrayList<>();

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

    public int getEndCount() {
        return EndCount;
    }

    public void setEndCount(int endCount) {
        EndCount = endCount;
    }

    public List<FavEntity> getResult() {
        return result;
    }

    public void setResult(List<FavEntity> result) {
        this.result = result == null ? new ArrayList<FavEntity>() : result;
    }
}
