/*
 * Pairs a data_type string with a display name; the constructor's first argument becomes data_type
 * and its second becomes name.
 */
package com.net.hardware.cartoon.bean;

public class ClassType {
    public String data_type;
    public String name;

    public ClassType(String type, String name) {
        data_type = type;
        this.name = name;
    }

    public String getData_type() {
        return data_type;
    }

    public String getName() {
        return name;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public void setName(String name) {
        this.name = name;
    }

}
