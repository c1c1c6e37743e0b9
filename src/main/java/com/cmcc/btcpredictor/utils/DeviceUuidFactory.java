package com.cmcc.btcpredictor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A uuid made once for this device and kept in SharedPreferences, so it stays the same across
 * starts.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_uuid";
    private final String uuid;

    public DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        // null means no id yet: the first start on a device, or the first after its app data is
        // cleared.
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is stored before the constructor returns.
            prefs.edit().putString(PREFS_DEVICE_ID, id).commit();
        }
        uuid = id;
    }

    public String getDeviceUuid() {
        return uuid;
    }
}
