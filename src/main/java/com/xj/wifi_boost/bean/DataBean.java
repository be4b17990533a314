package com.xj.wifi_boost.bean;

import java.io.Serializable;

/**
 * The data of a reply; for the update check, the release the backend holds. Serializable because
 * it travels to SplashActivity as the "update" extra.
 */
public class DataBean implements Serializable {
    private String appVersionName;
    private String appDownloadUrl;

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }
}
