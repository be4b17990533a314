/*
 * Two stateless lookups of this device's own network identity. getLocalIp walks every interface's
 * IPv4 addresses, and getLocalMac reads wlan0's hardware address, using the Wi-Fi service's
 * connection info when wlan0 gives none.
 */
package com.xj.wifi_boost.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtil {
    /** This device's IPv4 address (wlan0's first), "" when it has none. */
    public static String getLocalIp() {
        // Keeps the first non-loopback IPv4 address seen on any interface, so a device without
        // wlan0 still gets an answer; a SocketException returns whatever was found so far.
        String found = "";
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        // wlan0 wins at once, even when another interface's address was stored
                        // earlier.
                        if ("wlan0".equals(ni.getName())) {
                            return address.getHostAddress();
                        }
                        if (found.isEmpty()) {
                            found = address.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return found;
    }

    /** wlan0's hardware address, else the one Wi-Fi reports, as upper-case "AA:BB:…". */
    @SuppressLint("HardwareIds")
    public static String getLocalMac(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            // A missing wlan0, a null hardware address or a SocketException all fall through to
            // the Wi-Fi service below.
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac != null) {
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two upper-case hex digits joined by colons, e.g. bytes
                    // 0x00, 0x0c give "00:0C".
                    sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (SocketException ignored) {
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Upper-cased to match the format of the wlan0 branch.
        return wifi.getConnectionInfo().getMacAddress().toUpperCase();
    }
}
