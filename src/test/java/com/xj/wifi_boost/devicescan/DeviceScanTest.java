/*
 * Checks the device scan screen and its list adapter under Robolectric. The first test fakes a
 * Wi-Fi connection on a tiny loopback subnet through shadowed DhcpInfo and WifiInfo, lets
 * DeviceScanActivity run until its state text reports a total, then lays out the RecyclerView and
 * checks the rows for this device and the router. The second binds one adapter row twice to check
 * that the this-device marker does not carry over into a reused row.
 */
package com.xj.wifi_boost.devicescan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xj.wifi_boost.R;
import com.xj.wifi_boost.ui.main.activity.DeviceScanActivity;
import com.xj.wifi_boost.ui.main.adapter.DeviceListRecyclerAdapter;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceScanTest {

    @Test
    public void listsThisDeviceWithItsMakerAndTheRouter() throws Exception {
        // Reverse lookups of 127.0.0.x must not reach the name server: the JVM needs an empty hosts file
        // (the system resolver names 127.0.0.1 "localhost" from /etc/hosts).
        assertEquals("surefire argLine needs -Djdk.net.hosts.file=/dev/null", "127.0.0.1",
                InetAddress.getByAddress(new byte[] {127, 0, 0, 1}).getCanonicalHostName());
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WIFI_SERVICE);
        // Loopback only, first byte lowest: 127.0.0.2 in 127.0.0.0/29, gateway 127.0.0.1.
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0200007F;
        dhcp.gateway = 0x0100007F;
        dhcp.netmask = 0xF8FFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The 00:00:0C prefix is what the maker check below relies on; the row is expected to show
        // the address upper-cased.
        shadowOf(info).setMacAddress("00:00:0c:12:34:56");
        shadowOf(wifi).setConnectionInfo(info);

        DeviceScanActivity activity = Robolectric.buildActivity(DeviceScanActivity.class).setup().get();
        TextView state = activity.findViewById(R.id.scan_state);
        // Polls for up to 30 s, sleeping in real time so the scan can progress and idling the
        // looper so its results reach the views; on timeout the assertion below fails and shows
        // the actual text.
        long deadline = System.currentTimeMillis() + 30000;
        while (!state.getText().toString().startsWith("共发现") && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        RecyclerView list = activity.findViewById(R.id.device_list);
        // The total in the text must equal the adapter's item count.
        assertEquals("共发现" + list.getAdapter().getItemCount() + "台设备", state.getText().toString());
        // Measured and laid out by hand at 1080x1920 px so that the rows exist as child views that
        // can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are keyed by their title text; two rows with the same title would keep only the
            // last one.
            rows.put(text(row, R.id.device_ssid), row);
        }
        assertTrue(rows.keySet().toString(),
                rows.containsKey("127.0.0.2(本机)") && rows.containsKey("127.0.0.1(路由器)"));
        View self = rows.get("127.0.0.2(本机)");
        assertEquals("Cisco Systems, Inc", text(self, R.id.manufacturer));
        assertEquals("00:00:0C:12:34:56", text(self, R.id.device_mac));
        assertEquals(View.VISIBLE, self.findViewById(R.id.myself).getVisibility());
        View router = rows.get("127.0.0.1(路由器)");
        assertEquals("127.0.0.1", text(router, R.id.ip));
        // At most six rows: a /29 holds 8 addresses, less the network and broadcast ones.
        assertTrue(rows.size() <= 6);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void reusedRowDropsThisDeviceMarker() {
        // Row 0 is marked as this device and row 1 is a default IP_MAC; binding both to one holder
        // mirrors RecyclerView reuse, and the marker must be hidden after the second bind.
        IP_MAC self = new IP_MAC();
        self.myself = true;
        RecyclerView.Adapter adapter = new DeviceListRecyclerAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(self, new IP_MAC()));
        // View type 0 and a bare FrameLayout parent are enough to inflate a row without a
        // RecyclerView.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.myself).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
