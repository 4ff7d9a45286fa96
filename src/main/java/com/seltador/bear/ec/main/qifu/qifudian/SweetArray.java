package com.seltador.bear.ec.main.qifu.qifudian;

/**
 * The user's stock of free incense of one kind, from the server's SweetArr: SweetId is the STypeId
 * of a type "2" row in qi_fu_dian_profile, SweetCount how many of it are left.
 */
public class SweetArray {
    private final String sweetId;
    private final String sweetCount;

    public SweetArray(String sweetId, String sweetCount) {
        this.sweetId = sweetId;
        this.sweetCount = sweetCount;
    }

    public String getSweetId() {
        return sweetId;
    }

    public String getSweetCount() {
        return sweetCount;
    }
}
