/*
 * Represents one master row in the list reply: a flat Serializable record of text fields plus one
 * list of strings, so a row can be passed whole through Java serialization. Score, counts, price
 * and status all stay as text, so readers compare or parse them themselves.
 */
package com.seltador.bear.ec.main.user.entering.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A master in the DaShi_List reply; DaShi_Status "0" busy, "1" online.
 */
public class StarMasterEntity implements Serializable {
    private String DaShi_Id;
    private String DaShi_Image;
    private String DaShi_Name;
    /**
     * Scores and counts are text, so compare them numerically only after parsing; as strings,
     * "9.5" sorts after "10.0".
     */
    private String DaShi_PingFen;
    private String DaShi_PingJia;
    private String DaShi_Pay;
    private String DaShi_JieDa;
    private String DaShi_Info;
    /**
     * Compare with "1".equals(getDaShi_Status()). That treats null, or any value other than the
     * two listed, as not online, whereas == on strings would test identity.
     */
    private String DaShi_Status;
    /**
     * Returns the stored list itself; null until set.
     */
    private List<String> DaShi_ZhuanChang;

    public String getDaShi_Id() {
        return DaShi_Id;
    }

    public void setDaShi_Id(String daShi_Id) {
        DaShi_Id = daShi_Id;
    }

    public String getDaShi_Image() {
        return DaShi_Image;
    }

    public void setDaShi_Image(String daShi_Image) {
        DaShi_Image = daShi_Image;
    }

    public String getDaShi_Name() {
        return DaShi_Name;
    }

    public void setDaShi_Name(String daShi_Name) {
        DaShi_Name = daShi_Name;
    }

    public String getDaShi_PingFen() {
        return DaShi_PingFen;
    }

    public void setDaShi_PingFen(String daShi_PingFen) {
        DaShi_PingFen = daShi_PingFen;
    }

    public String getDaShi_PingJia() {
        return DaShi_PingJia;
    }

    public void setDaShi_PingJia(String daShi_PingJia) {
        DaShi_PingJia = daShi_PingJia;
    }

    public String getDaShi_Pay() {
        return DaShi_Pay;
    }

    public void setDaShi_Pay(String daShi_Pay) {
        DaShi_Pay = daShi_Pay;
    }

    public String getDaShi_JieDa() {
        return DaShi_JieDa;
    }

    public void setDaShi_JieDa(String daShi_JieDa) {
        DaShi_JieDa = daShi_JieDa;
    }

    public String getDaShi_Info() {
        return DaShi_Info;
    }

    public void setDaShi_Info(String daShi_Info) {
        DaShi_Info = daShi_Info;
    }

    public String getDaShi_Status() {
        return DaShi_Status;
    }

    public void setDaShi_Status(String daShi_Status) {
        DaShi_Status = daShi_Status;
    }

    public List<String> getDaShi_ZhuanChang() {
        return DaShi_ZhuanChang;
    }

    public void setDaShi_ZhuanChang(List<String> daShi_ZhuanChang) {
        DaShi_ZhuanChang = daShi_ZhuanChang;
    }
}
