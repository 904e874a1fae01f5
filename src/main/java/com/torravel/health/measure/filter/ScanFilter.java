/*
 * Holds up to three criteria set through Builder and checks a scan result against them in order:
 * exact name, then name prefix, then advertised service UUID. The first criterion that fails
 * rejects the device.
 */
package com.torravel.health.measure.filter;

import android.os.ParcelUuid;

import com.dravanex.qnble.scanner.ScanDevice;

import java.util.List;

/**
 * Accepts a scan result by exact name, name prefix and advertised service; unset criteria
 * accept anything.
 */
public class ScanFilter {
    private final String deviceName;
    private final String deviceNamePrefix;
    private final ParcelUuid serviceUuid;

    private ScanFilter(Builder builder) {
        this.deviceName = builder.deviceName;
        this.deviceNamePrefix = builder.deviceNamePrefix;
        this.serviceUuid = builder.serviceUuid;
    }

    public boolean matches(ScanDevice device) {
        String name = device.getName();
        // A set exact name rejects a device that has no name, because equals(null) is false.
        if (deviceName != null && !deviceName.equals(name)) {
            return false;
        }
        // Example: the prefix "QN" accepts "QN-Scale" but rejects "Scale" and a null name.
        if (deviceNamePrefix != null && (name == null || !name.startsWith(deviceNamePrefix))) {
            return false;
        }
        if (serviceUuid != null) {
            // When a service UUID is set, the device's scan record must be non-null. A record with
            // no UUID list rejects the device.
            List<ParcelUuid> uuids = device.getScanRecord().getServiceUuids();
            return uuids != null && uuids.contains(serviceUuid);
        }
        return true;
    }

    public static class Builder {
        private String deviceName;
        private String deviceNamePrefix;
        private ParcelUuid serviceUuid;

        public Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public Builder setDeviceNamePrefix(String deviceNamePrefix) {
            this.deviceNamePrefix = deviceNamePrefix;
            return this;
        }

        public Builder setServiceUuid(ParcelUuid serviceUuid) {
            this.serviceUuid = serviceUuid;
            return this;
        }

        /**
         * The builder's values are copied into final fields here, so later setter calls do not
         * change a filter that is already built.
         */
        public ScanFilter build() {
            return new ScanFilter(this);
        }
    }
}
