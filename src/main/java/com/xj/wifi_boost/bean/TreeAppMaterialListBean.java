package com.xj.wifi_boost.bean;

import java.util.List;

/**
 * A backend reply with a list of data objects.
 */
public class TreeAppMaterialListBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }
}
