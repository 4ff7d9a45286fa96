package com.seltador.bear.ec.main.user.entering.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The DaShi_List reply: one page of masters, and EndCount (0 while more pages follow).
 */
public class StarMasterListData implements Serializable {
    private int EndCount;
    private List<StarMasterEntity> result;

    public int getEndCount() {
        return EndCount;
    }

    public void setEndCount(int endCount) {
        EndCount = endCount;
    }

    public List<StarMasterEntity> getResult() {
        return result;
    }

    public void setResult(List<StarMasterEntity> result) {
        this.result = result;
    }
}
