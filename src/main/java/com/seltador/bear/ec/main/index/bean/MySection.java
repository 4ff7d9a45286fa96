package com.seltador.bear.ec.main.index.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/** A row of the fortune menu list: a section header (isHeader, header) or an entry (t). */
public class MySection extends SectionEntity<MySectionEntity> {

    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySection(MySectionEntity entity) {
        super(entity);
    }
}
