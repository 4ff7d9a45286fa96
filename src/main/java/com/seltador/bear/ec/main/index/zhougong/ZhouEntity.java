package com.seltador.bear.ec.main.index.zhougong;

/**
 * One dream-dictionary row found by the search: its category (groups), subcategory and title.
 */
public class ZhouEntity {

    private String Groups;
    private String Title;
    private String Subcat;

    public String getGroups() {
        return Groups;
    }

    public void setGroups(String Groups) {
        this.Groups = Groups;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSubcat() {
        return Subcat;
    }

    public void setSubcat(String Subcat) {
        this.Subcat = Subcat;
    }
}
