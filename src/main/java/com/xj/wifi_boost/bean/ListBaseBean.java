package com.xj.wifi_boost.bean;

/**
 * A backend reply with a list of data objects.
 */
public class ListBaseBean extends BaseDataListBean {
}
