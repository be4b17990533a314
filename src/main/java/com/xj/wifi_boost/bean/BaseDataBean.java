package com.xj.wifi_boost.bean;

/**
 * A backend reply with one data object.
 */
public class BaseDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
