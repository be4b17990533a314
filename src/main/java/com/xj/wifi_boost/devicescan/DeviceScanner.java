/*
 * Scans the local Wi-Fi subnet in three passes that share one thread pool and one 20-second
 * deadline. It first probes every host address for reachability, then reads the kernel ARP table
 * that the probes fill, then resolves a name for each host that answered, is this device or
 * appears in ARP. Each such host becomes an IP_MAC with its IP, name, MAC and flags for self and
 * gateway, and lookUpMakers then fills in the maker. Failed or late probes and lookups count as no
 * answer rather than as errors.
 */
package com.xj.wifi_boost.devicescan;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.xj.wifi_boost.utils.NetworkUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Finds the devices on this device's Wi-Fi subnet. */
public class DeviceScanner {
    private static final int THREADS = 16;
    private static final int PROBE_TIMEOUT_MS = 300;
    /**
     * One budget for the whole scan, not per call: every get waits only for what remains of it.
     */
    private static final long SCAN_LIMIT_MS = 20000;

    /** Probes every host of the subnet (at most a /24); blocks for seconds, so call it off the main thread. */
    public static List<IP_MAC> scan(Context context) {
        List<IP_MAC> devices = new ArrayList<>();
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi.getDhcpInfo();
        // An address of 0 means there is no lease, and the scan returns an empty list.
        if (dhcp == null || dhcp.ipAddress == 0) {
            return devices;
        }
        // DhcpInfo holds addresses with the first byte lowest.
        int self = Integer.reverseBytes(dhcp.ipAddress);
        int gate = Integer.reverseBytes(dhcp.gateway);
        // A wider or missing netmask is narrowed to /24: at most 254 hosts are probed.
        int mask = Integer.reverseBytes(dhcp.netmask) | 0xFFFFFF00;
        int network = self & mask;
        int broadcast = network | ~mask;
        long deadline = System.currentTimeMillis() + SCAN_LIMIT_MS;
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        try {
            Map<Integer, Future<Boolean>> probes = new LinkedHashMap<>();
            // Keyed by the int address in a LinkedHashMap, so later passes walk the hosts in
            // ascending order; network and broadcast themselves are skipped.
            for (int host = network + 1; host < broadcast; host++) {
                InetAddress address = toAddress(host);
                probes.put(host, pool.submit(() -> address.isReachable(PROBE_TIMEOUT_MS)));
            }
            Map<Integer, Boolean> answered = new HashMap<>();
            for (Map.Entry<Integer, Future<Boolean>> probe : probes.entrySet()) {
                // A probe still running at the deadline, or one that threw, yields null from get
                // and counts as not answered.
                answered.put(probe.getKey(), Boolean.TRUE.equals(get(probe.getValue(), deadline)));
            }
            // Read after the probes, which fill the ARP table.
            Map<String, String> arp = readArp();
            Map<Integer, Future<String>> names = new LinkedHashMap<>();
            for (int host : probes.keySet()) {
                InetAddress address = toAddress(host);
                // A host that ignored the probe but has an ARP entry is kept; answered holds a
                // value for every probed host, so the unboxing never meets null.
                if (host == self || answered.get(host) || arp.containsKey(address.getHostAddress())) {
                    names.put(host, pool.submit(address::getCanonicalHostName));
                }
            }
            for (Map.Entry<Integer, Future<String>> name : names.entrySet()) {
                IP_MAC device = new IP_MAC();
                device.mIp = toAddress(name.getKey()).getHostAddress();
                String found = get(name.getValue(), deadline);
                // A name lookup that misses the deadline falls back to the IP as the name.
                device.mDeviceName = found != null ? found : device.mIp;
                device.myself = name.getKey() == self;
                device.gate = name.getKey() == gate;
                // Other hosts take their MAC from ARP and get null when they have no entry.
                device.mMac = device.myself ? NetworkUtil.getLocalMac(context) : arp.get(device.mIp);
                devices.add(device);
            }
        } finally {
            pool.shutdownNow();
        }
        lookUpMakers(context, devices);
        return devices;
    }

    /**
     * Waits only for the time left before the deadline (zero once it has passed) and returns null
     * on timeout, interruption or a failed task.
     */
    private static <T> T get(Future<T> future, long deadline) {
        try {
            return future.get(Math.max(0, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            return null;
        }
    }

    private static InetAddress toAddress(int host) {
        try {
            return InetAddress.getByAddress(ByteBuffer.allocate(4).putInt(host).array());
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** IP to MAC from the kernel's ARP table; empty when the file is missing or unreadable. */
    private static Map<String, String> readArp() {
        Map<String, String> arp = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                // Incomplete entries have an all-zero address.
                if (fields.length >= 4 && !"00:00:00:00:00:00".equals(fields[3])) {
                    arp.put(fields[0], fields[3].toUpperCase());
                }
            }
        } catch (IOException ignored) {
        }
        return arp;
    }

    /** Sets each maker from the IEEE OUI table (asset oui.txt) by the MAC's first three bytes; null when unknown. */
    private static void lookUpMakers(Context context, List<IP_MAC> devices) {
        Map<String, String> makers = new HashMap<>();
        for (IP_MAC device : devices) {
            // Collects each distinct OUI once, so the asset is read a single time whatever the
            // device count.
            if (device.mMac != null && device.mMac.length() >= 8) {
                makers.put(oui(device.mMac), null);
            }
        }
        if (makers.isEmpty()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open("oui.txt"), StandardCharsets.UTF_8))) {
            String line;
            // Lines like "00-00-0C   (hex)\t\tCisco Systems, Inc".
            while ((line = reader.readLine()) != null) {
                int hex = line.indexOf("(hex)");
                // Keeps only lines with the OUI in the first 8 columns and "(hex)" at column 11,
                // and only OUIs that were asked for; the maker is the rest of the line after
                // "(hex)", trimmed.
                if (hex == 11 && makers.containsKey(line.substring(0, 8))) {
                    makers.put(line.substring(0, 8), line.substring(hex + 5).trim());
                }
            }
        } catch (IOException ignored) {
        }
        for (IP_MAC device : devices) {
            if (device.mMac != null && device.mMac.length() >= 8) {
                device.mManufacture = makers.get(oui(device.mMac));
            }
        }
    }

    private static String oui(String mac) {
        // Example: "a4:5e:60:12:34:56" gives "A4-5E-60", the form the OUI list uses.
        return mac.substring(0, 8).replace(':', '-').toUpperCase();
    }
}
