/*
 * Subclass of the shared DataConverter whose convert() returns null instead of a list of items.
 */
package com.seltador.bear.ec.main.index.shengxiao;

import com.seltador.bear.ec.utils.recycler.DataConverter;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class ShengContentConverter extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        return null;
    }
}
