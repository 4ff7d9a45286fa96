// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry), written for this project on androidx.recyclerview.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/** An item of a BaseSectionQuickAdapter: either a section header (isHeader, header) or a row holding t. */
public class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
