/*
 * Plain data holder for one menu entry: a title, left, top and bottom texts, three int image
 * values, and an item type that a multi-item adapter from the com.chad.library package reads
 * through getItemType. Objects are filled either all at once by the full constructor or field by
 * field through the setters after the no-arg constructor, and can be passed around as
 * Serializable. The static convert method builds a separate fixed menu list from MySection and
 * MySectionEntity objects and does not touch these fields.
 */
package com.seltador.bear.ec.main.index.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seltador.bear.ec.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubMenuEntity implements MultiItemEntity, Serializable {


    /**
     * itemTitle 标题
     * leftItemText 左侧item
     */

    private String itemTitle;
    private String leftItemText;
    private String leftItemSubText;
    private String leftItemSubText_1;
    private int leftItemImg;
    private String topItemTitle;
    private int topItemImg;
    private String topItemSubText;
    private String bottomItemTitle;
    private int bottomItemImg;
    private String bottomItemSubText;

    /**
     * SubType_1 and SubType_2 are the values meant for itemType; the constructor takes any int and
     * nothing here checks it against them.
     */
    public static final int SubType_1 = 1;
    public static final int SubType_2 = 2;

    /**
     * Returned by getItemType to pick the layout for this entry; it has no setter, so it is fixed
     * once the object is built.
     */
    private int itemType;

    /**
     * Copies each argument into the field of the same name with no checks, so null texts and zero
     * image values are kept as given.
     */
    public SubMenuEntity(String itemTitle, String leftItemText, String leftItemSubText, String leftItemSubText_1, int leftItemImg, String topItemTitle, int topItemImg, String topItemSubText, String bottomItemTitle, int bottomItemImg, String bottomItemSubText, int itemType) {
        this.itemTitle = itemTitle;
        this.leftItemText = leftItemText;
        this.leftItemSubText = leftItemSubText;
        this.leftItemSubText_1 = leftItemSubText_1;
        this.leftItemImg = leftItemImg;
        this.topItemTitle = topItemTitle;
        this.topItemImg = topItemImg;
        this.topItemSubText = topItemSubText;
        this.bottomItemTitle = bottomItemTitle;
        this.bottomItemImg = bottomItemImg;
        this.bottomItemSubText = bottomItemSubText;
        this.itemType = itemType;
    }

    /**
     * Leaves every text null and every int at 0, including itemType, which then matches neither
     * SubType_1 nor SubType_2; the setters can fill texts and images afterwards but never the
     * type.
     */
    public SubMenuEntity() {
    }

    /**
     * Builds a new list on each call: 21 entries in fixed order, five group-title entries made
     * from true and a name, each followed by its items (5, 3, 4, 2 and 2, so 16 in all), with
     * icons ic_mune_1 to ic_mune_16 following the item order.
     */
    public static List<MySection> convert() {
        List<MySection> data = new ArrayList<>();
        data.add(new MySection(true, "神机测算"));

        // Each item gets a title, a subtitle whose newline puts it on two lines when shown as
        // text, an icon resource and the ITEMCLICK constant that tells its taps apart; the
        // variable is reassigned below, but each add wraps the new object built just before it.
        MySectionEntity entity = new MySectionEntity(
                "六壬测算",
                "六壬测事\n毫厘皆现",
                R.mipmap.ic_mune_1, MySectionEntity.ITEMCLICK.LIUREN);
        data.add(new MySection(entity));

        entity = new MySectionEntity(
                "周公解梦",
                "万千梦境\n答疑解惑",
                R.mipmap.ic_mune_2, MySectionEntity.ITEMCLICK.ZHOUGONG);
        data.add(new MySection(entity));

        entity = new MySectionEntity(
                "姓名分析",
                "你的名字好吗\n可以打多少分",
                R.mipmap.ic_mune_3, MySectionEntity.ITEMCLICK.XINGMING_FENXI);
        data.add(new MySection(entity));

        entity = new MySectionEntity(
                "公司分析",
                "企业名称\n吉凶状态",
                R.mipmap.ic_mune_4, MySectionEntity.ITEMCLICK.GONGSI_FENXI);
        data.add(new MySection(entity));

        entity = new MySectionEntity(
                "号码分析",
                "手机号码\n吉凶预测",
                R.mipmap.ic_mune_5, MySectionEntity.ITEMCLICK.HAOMA_FENXI);
        data.add(new MySection(entity));

        // Second group starts here; every item added after it belongs to it until the next
        // group-title entry.
        data.add(new MySection(true, "祈福还愿"));

        entity = new MySectionEntity(
                "放生池",
                "诸功德中\n放生第一",
                R.mipmap.ic_mune_6, MySectionEntity.ITEMCLICK.FANGSHENGCHI);
        data.add(new MySection(entity));

        entity = new MySectionEntity(
                "许愿树",
                "许下愿望\n等待收获",
                R.mipmap.ic_mune_7, MySectionEntity.ITEMCLICK.XUYUANSHU);
        data.add(new MySection(entity));

        entity = new MySectionEntity(
                "荷花灯",
                "日常祈福\n祈愿祝愿",
                R.mipmap.ic_mune_8, MySectionEntity.ITEMCLICK.HEHUADENG);
        data.add(new MySection(entity));

        data.add(new MySection(true, "风水转运"));

        entity = new MySectionEntity(
                "九星布局",
                "九宫飞星\n风水布局",
                R.mipmap.ic_mune_9, MySectionEntity.ITEMCLICK.JIUXING_BUJU);
        data.add(new MySection(entity));

        entity = new MySectionEntity(
                "家居风水",
                "开运秘法\n旺宅催财",
                R.mipmap.ic_mune_10, MySectionEntity.ITEMCLICK.JIAJU_FENGSHUI);
        data.add(new MySection(entity));

        entity = new MySectionEntity(
                "化解太岁",
                "顺之则吉\n逆之则凶",
                R.mipmap.ic_mune_11, MySectionEntity.ITEMCLICK.HUAJIE_TAISUI);
        data.add(new MySection(entity));

        entity = new MySectionEntity(
                "风水勘测",
                "一对一客服\n专业服务",
                R.mipmap.ic_mune_12, MySectionEntity.ITEMCLICK.FENGSHUI_KANCE);
        data.add(new MySection(entity));

        data.add(new MySection(true, "开运好物"));

        entity = new MySectionEntity(
                "平安扣",
                "一绳系一扣\n一扣护一人",
                R.mipmap.ic_mune_13, MySectionEntity.ITEMCLICK.PINGAN_KOU);
        data.add(new MySection(entity));

        entity = new MySectionEntity(
                "紫檀珠",
                "温润如玉\n色泽之美",
                R.mipmap.ic_mune_14, MySectionEntity.ITEMCLICK.ZICANZHU);
        data.add(new MySection(entity));

        data.add(new MySection(true, "缘分配对"));

        entity = new MySectionEntity(
                "生肖配对",
                "十二生肖\n相属婚配",
                R.mipmap.ic_mune_15, MySectionEntity.ITEMCLICK.SHENGXIAO_PEIDUI);
        data.add(new MySection(entity));

        entity = new MySectionEntity(
                "星座配对",
                "十二星座\n最佳分析",
                R.mipmap.ic_mune_16, MySectionEntity.ITEMCLICK.XINGZUO_PEIDUI);
        data.add(new MySection(entity));

        return data;
    }


    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getLeftItemText() {
        return leftItemText;
    }

    public void setLeftItemText(String leftItemText) {
        this.leftItemText = leftItemText;
    }

    public String getLeftItemSubText() {
        return leftItemSubText;
    }

    public void setLeftItemSubText(String leftItemSubText) {
        this.leftItemSubText = leftItemSubText;
    }

    public String getLeftItemSubText_1() {
        return leftItemSubText_1;
    }

    public void setLeftItemSubText_1(String leftItemSubText_1) {
        this.leftItemSubText_1 = leftItemSubText_1;
    }

    public int getLeftItemImg() {
        return leftItemImg;
    }

    public void setLeftItemImg(int leftItemImg) {
        this.leftItemImg = leftItemImg;
    }

    public String getTopItemTitle() {
        return topItemTitle;
    }

    public void setTopItemTitle(String topItemTitle) {
        this.topItemTitle = topItemTitle;
    }

    public int getTopItemImg() {
        return topItemImg;
    }

    public void setTopItemImg(int topItemImg) {
        this.topItemImg = topItemImg;
    }

    public String getTopItemSubText() {
        return topItemSubText;
    }

    public void setTopItemSubText(String topItemSubText) {
        this.topItemSubText = topItemSubText;
    }

    public String getBottomItemTitle() {
        return bottomItemTitle;
    }

    public void setBottomItemTitle(String bottomItemTitle) {
        this.bottomItemTitle = bottomItemTitle;
    }

    public int getBottomItemImg() {
        return bottomItemImg;
    }

    public void setBottomItemImg(int bottomItemImg) {
        this.bottomItemImg = bottomItemImg;
    }

    public String getBottomItemSubText() {
        return bottomItemSubText;
    }

    public void setBottomItemSubText(String bottomItemSubText) {
        this.bottomItemSubText = bottomItemSubText;
    }

    /**
     * Image values are quoted like the texts, so an unset image prints as leftItemImg='0';
     * itemType is left out of the text.
     */
    @Override
    public String toString() {
        return "SubMenuEntity{" +
                "itemTitle='" + itemTitle + '\'' +
                ", leftItemText='" + leftItemText + '\'' +
                ", leftItemSubText='" + leftItemSubText + '\'' +
                ", leftItemSubText_1='" + leftItemSubText_1 + '\'' +
                ", leftItemImg='" + leftItemImg + '\'' +
                ", topItemTitle='" + topItemTitle + '\'' +
                ", topItemImg='" + topItemImg + '\'' +
                ", topItemSubText='" + topItemSubText + '\'' +
                ", bottomItemTitle='" + bottomItemTitle + '\'' +
                ", bottomItemImg='" + bottomItemImg + '\'' +
                ", bottomItemSubText='" + bottomItemSubText + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
