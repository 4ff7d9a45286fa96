package com.seltador.bears.ui.banner;

import java.io.Serializable;

/** One banner slide of the fortune menu (mingli_main Banner): its picture and where a tap leads (Windows_Tag, Windows_Name, Windows_ItemId). */
public class BannerBean implements Serializable {
    private String Windows_Tag;
    private String Windows_Name;
    private String Windows_ItemId;
    private String Image;

    public String getWindows_Tag() {
        return Windows_Tag;
    }

    public void setWindows_Tag(String windows_Tag) {
        Windows_Tag = windows_Tag;
    }

    public String getWindows_Name() {
        return Windows_Name;
    }

    public void setWindows_Name(String windows_Name) {
        Windows_Name = windows_Name;
    }

    public String getWindows_ItemId() {
        return Windows_ItemId;
    }

    public void setWindows_ItemId(String windows_ItemId) {
        Windows_ItemId = windows_ItemId;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
