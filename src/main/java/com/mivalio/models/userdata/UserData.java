package com.mivalio.models.userdata;

import java.io.Serializable;

/**
 * The signed-in user, passed between screens under UserData.class.getName().
 */
public class UserData implements Serializable {
    private Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
}
