package com.seltador.bear.ec.main.user.publish;

import java.io.Serializable;

/**
 * Whose posts a publisher-page tab lists (user id) and in which order (tag zuixin/zuire).
 */
public class ParamsUserPublish implements Serializable {
    private final String id;
    private final String tag;

    public ParamsUserPublish(String id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }
}
