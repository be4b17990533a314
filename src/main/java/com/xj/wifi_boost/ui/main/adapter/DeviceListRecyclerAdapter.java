/*
 * Shows one row per discovered device from an IP_MAC list, with name, manufacturer, IP and MAC.
 * The list is kept by reference, so the caller's changes show after it notifies the adapter. The
 * row for this device gets a marker and a suffix, and the gateway gets its own suffix.
 */
package com.xj.wifi_boost.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.wifi_boost.R;
import com.xj.wifi_boost.devicescan.IP_MAC;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeviceListRecyclerAdapter extends RecyclerView.Adapter<DeviceListRecyclerAdapter.myViewHodler> {
    private final List<IP_MAC> data;
    private  final Context context;

    public DeviceListRecyclerAdapter(Context context, List<IP_MAC> data ){
        this.context=context;
        this.data=data;

    }
    @NotNull
    @Override
    public myViewHodler onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the item root's layout width and height, and the
        // RecyclerView supplies default layout params.
        View view=View.inflate(context, R.layout.item_device,null);
        return new myViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull myViewHodler hodler, int position) {
        // These texts may be overwritten by the checks below, and the last write wins.
        hodler.device_ssid.setText(data.get(position).mDeviceName);
        hodler.manufacturer.setText(data.get(position).mManufacture);
        if (data.get(position).isMyself()){
            hodler.device_ssid.setText(data.get(position).mDeviceName+"(本机)");
            hodler.myself.setVisibility(View.VISIBLE);
        } else {
            // A holder reused for another device hides the marker again.
            hodler.myself.setVisibility(View.GONE);
        }
        // Runs after the self check, so a device that is both shows only the router suffix while
        // the self marker stays visible.
        if (data.get(position).isGate()){
            hodler.device_ssid.setText(data.get(position).mDeviceName+"(路由器)");

        }
        // A null manufacturer replaces the text set above with a fixed placeholder.
        if (data.get(position).mManufacture==null){
            hodler.manufacturer.setText("unknow");
        }
        hodler.ip.setText(data.get(position).mIp);
        hodler.device_mac.setText(data.get(position).mMac);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up its views once per inflated row, so each later bind reuses them.
     */
    static class myViewHodler extends RecyclerView.ViewHolder {
        private final TextView device_ssid;
        private final TextView manufacturer;
        private final TextView ip;
        private final TextView device_mac;
        private final View myself;

        public myViewHodler(View view) {
            super(view);
            device_ssid=view.findViewById(R.id.device_ssid);
            manufacturer=view.findViewById(R.id.manufacturer);
            ip=view.findViewById(R.id.ip);
            device_mac=view.findViewById(R.id.device_mac);
            myself=view.findViewById(R.id.myself);

        }
    }
}
