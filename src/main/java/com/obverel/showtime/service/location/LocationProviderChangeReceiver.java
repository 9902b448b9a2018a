/*
 * Listens for system location-provider and Bluetooth state broadcasts and re-sends each one as one
 * of two app-internal actions.
 */
package com.obverel.showtime.service.location;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.obverel.showtime.common.util.Constants;

/**
 * Registered by MainActivity while it runs (register(context) / context.unregisterReceiver):
 * relays location and Bluetooth on/off as Constants.LOCATION_PROVIDER_STATE_CHANGE / BLUETOOTH_STATE_CHANGE.
 */
public class LocationProviderChangeReceiver extends BroadcastReceiver {

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than the Bluetooth one is treated as a location provider change,
        // because register subscribes to only these two.
        String relayed = BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())
                ? Constants.BLUETOOTH_STATE_CHANGE : Constants.LOCATION_PROVIDER_STATE_CHANGE;
        // setPackage limits the relayed broadcast to this app; it carries no extras, so the new
        // state itself is not forwarded.
        context.sendBroadcast(new Intent(relayed).setPackage(context.getPackageName()));
    }
}
