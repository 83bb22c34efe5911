package devices;

import java.util.List;

/**
 * Single-method listener that receives a list of Device objects through onDevicesChanged.
 */
public abstract interface DeviceListCallback {
    public abstract void onDevicesChanged(List<Device> devices);
}
