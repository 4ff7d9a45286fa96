package com.seltador.bear.ec.main.index.bazi.bean;

/**
 * One element (or stem group) of a reading with its natal (sheng_chen) and flowing-year (nian) shares in percent.
 */
public class WuXingResult {

    private String type;
    private String type_class;
    private float sheng_chen;
    private float nian;

    public WuXingResult(String typeClass, float shengChen, float nian) {
        this(null, typeClass, shengChen, nian);
    }

    public WuXingResult(String type, String typeClass, float shengChen, float nian) {
        this.type = type;
        this.type_class = typeClass;
        this.sheng_chen = shengChen;
        this.nian = nian;
    }

    public String getType() {
        return type;
    }

    public String getType_class() {
        return type_class;
    }

    public float getSheng_chen() {
        return sheng_chen;
    }

    public float getNian() {
        return nian;
    }
}
