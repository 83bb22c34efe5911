/*
 * Contract for a source of devices: callers read the list, select one, request a refresh, and
 * register or remove DeviceListCallback listeners.
 */
package devices;

import java.util.List;

public abstract interface DeviceController {
    public abstract void refresh();

    public abstract void addListener(DeviceListCallback deviceListCallback);

    public abstract List<Device> getDevices();

    public abstract void selectDevice(Device device);

    public abstract void removeListener(DeviceListCallback deviceListCallback);
}
