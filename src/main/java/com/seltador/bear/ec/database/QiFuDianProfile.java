/*
 * Serializable entity for one row of qi_fu_dian_profile: a Long id key plus nine string fields,
 * read and written by QiFuDianProfileDao through the getters, setters and the ten-argument
 * constructor. The id stays null until the DAO sets it from the new row id after insert, and an
 * entity with a null id counts as having no key.
 */
package com.seltador.bear.ec.database;

import java.io.Serializable;

// Bean是一个简单的、可序列化的、带有默认的空构造器的JavaBean
public class QiFuDianProfile implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable while the fields stay compatible.
     */
    static final long serialVersionUID = 42L;
    /**
     * Boxed Long so that null can mean the row has not been stored yet.
     */
    private Long id;
    private String typeId = null;
    private String sTypeId = null;

    private String itemName = null;
    private String itemTime = null;
    private String itemNum = null;
    private String itemDesc = null;
    private String itemPic = null;
    private String itemPay = null;
    /**
     * Read and written through getItemPay_Vip and setItemPay_Vip, which the DAO uses for the
     * ITEM_PAY__VIP column.
     */
    private String ItemPay_Vip = null;


    /**
     * Leaves every field null, id included.
     */
    public QiFuDianProfile(){}

    /**
     * Leaves id and ItemPay_Vip null, so inserting this object gets a new row id from SQLite and
     * stores NULL in the VIP pay column.
     */
    public QiFuDianProfile( String typeId, String sTypeId, String itemName, String itemTime, String itemNum, String itemDesc, String itemPic, String itemPay){
        this.typeId = typeId;
        this.sTypeId = sTypeId;

        this.itemName = itemName;
        this.itemTime = itemTime;
        this.itemNum = itemNum;
        this.itemDesc = itemDesc;
        this.itemPic = itemPic;
        this.itemPay = itemPay;
    }

    /**
     * Argument order matches the cursor column order 0 to 9 that the DAO's readEntity passes in,
     * so reordering parameters here breaks reading rows.
     */
    public QiFuDianProfile(Long id, String typeId, String sTypeId, String itemName,
                           String itemTime, String itemNum, String itemDesc, String itemPic,
                           String itemPay, String ItemPay_Vip) {
        this.id = id;
        this.typeId = typeId;
        this.sTypeId = sTypeId;
        this.itemName = itemName;
        this.itemTime = itemTime;
        this.itemNum = itemNum;
        this.itemDesc = itemDesc;
        this.itemPic = itemPic;
        this.itemPay = itemPay;
        this.ItemPay_Vip = ItemPay_Vip;
    }



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemTime() {
        return itemTime;
    }

    public void setItemTime(String itemTime) {
        this.itemTime = itemTime;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getItemPay() {
        return itemPay;
    }

    public void setItemPay(String itemPay) {
        this.itemPay = itemPay;
    }

    public String getSTypeId() {
        return this.sTypeId;
    }

    public void setSTypeId(String sTypeId) {
        this.sTypeId = sTypeId;
    }

    @Override
    public String toString() {
        // Lists every field, with null fields printed as null.
        return "QiFuDianProfile{" +
                "id=" + id +
                ", typeId='" + typeId + '\'' +
                ", sTypeId='" + sTypeId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemTime='" + itemTime + '\'' +
                ", itemNum='" + itemNum + '\'' +
                ", itemDesc='" + itemDesc + '\'' +
                ", itemPic='" + itemPic + '\'' +
                ", itemPay='" + itemPay + '\'' +
                ", ItemPay_Vip='" + ItemPay_Vip + '\'' +
                '}';
    }

    public String getItemPay_Vip() {
        return this.ItemPay_Vip;
    }

    public void setItemPay_Vip(String ItemPay_Vip) {
        this.ItemPay_Vip = ItemPay_Vip;
    }


}
