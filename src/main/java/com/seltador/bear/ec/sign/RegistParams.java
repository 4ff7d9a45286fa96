package com.seltador.bear.ec.sign;

import java.io.Serializable;

/**
 * What SignUpDelegate is opened for: register, wechat, backPass or updatePass.
 */
public class RegistParams implements Serializable {
    private final String type;
    private final String value;

    public RegistParams(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }
}
