package com.seltador.bears.ui.banner;

import java.io.Serializable;

/**
 * One banner slide of a shop page (shop_index BannerArr): its picture and its Windows_Tag
 * ("BuyVip" opens the VIP page).
 */
public class BannerArrBean implements Serializable {
    private String Windows_Tag;
    private String Image;

    public String getWindows_Tag() {
        return Windows_Tag;
    }

    public void setWindows_Tag(String windows_Tag) {
        Windows_Tag = windows_Tag;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
