/*
 * Wraps one home-feed section: a position used for ordering, a type string that getItemType maps
 * to the ITEMTYPE id PersonIndexAdapter uses to pick a layout, and the ResultBean that every
 * section reads its data from.
 */
package com.seltador.bear.ec.main.personindex.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seltador.bear.ec.main.personindex.bean.PersonIndexBean;

public class PersonItemData implements MultiItemEntity, Comparable {

    private int position;
    private String item_type;

    private PersonIndexBean.ResultBean resultBean;

    public PersonItemData(int position, String item_type, PersonIndexBean.ResultBean resultBean) {
        this.position = position;
        this.item_type = item_type;
        this.resultBean = resultBean;
    }

    @Override
    public int getItemType() {
        // Resolved on every call, so setItem_type changes the layout chosen at the next bind.
        return ITEMTYPE.getCurrentItemType(item_type).id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public PersonIndexBean.ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(PersonIndexBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    @Override
    public int compareTo(Object o) {
        if (((PersonItemData) o).position > this.position)
            return -1;
        else if (((PersonItemData) o).position == this.position)
            return 0;
        else
            return 1;
    }

}
