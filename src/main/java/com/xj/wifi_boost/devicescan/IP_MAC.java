package com.xj.wifi_boost.devicescan;

/** One device found on the local network. */
public class IP_MAC {
    public String mIp;
    public String mMac;
    public String mDeviceName;
    public String mManufacture;
    boolean myself;
    boolean gate;

    public boolean isMyself() {
        return myself;
    }

    public boolean isGate() {
        return gate;
    }
}
