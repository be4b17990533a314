package com.xj.wifi_boost.bean;

import java.util.List;

/**
 * A backend reply with a list of data objects.
 */
public class BaseDataListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
